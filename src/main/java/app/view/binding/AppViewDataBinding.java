/*
 * Narrows ViewDataBinding for layouts with no variables. Views are mapped without a binding
 * component or included layouts. setVariable and onFieldChange refuse everything, so only
 * invalidateAll and requestRebind schedule work. setRootTag and requestRebind are overridden only
 * to widen their access.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The base of the app's binding classes over the data-binding runtime's ViewDataBinding: the
 * three-argument view mapping (no binding component, no included layouts), and the root tag and
 * rebind request open to the mapper. The layouts bind no variables and observe no fields.
 */
public abstract class AppViewDataBinding extends androidx.databinding.ViewDataBinding {

    protected AppViewDataBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Maps the views of the layout under root to their slots: tagged views first, then by id. */
    public static Object[] mapBindings(final View root, final int numBindings, final SparseIntArray viewsWithIds) {
        // The null arguments stand for the absent binding component and the absent include table.
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(final View view) {
        super.setRootTag(view);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; each subclass keeps and resets its own dirty flags.
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // false tells the caller the variable id is unknown, so the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
