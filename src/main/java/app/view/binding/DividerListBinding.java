/*
 * Binds a layout with a ConstraintLayout root and three inner views by mapping the view tree into
 * a four-slot array and reading each view by slot. Construction marks the binding dirty and then
 * requests a rebind. executeBindings clears that flag and hasPendingBindings reports it, with both
 * taking the instance lock.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;

public final class DividerListBinding extends ViewBaseBinding {
    /**
     * Any nonzero value means a rebind is pending. The initial -1 sets every bit, and the
     * constructor body then lowers it to 0x1.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231069, 1);
        sViewsWithIds.put(2131230960, 2);
        sViewsWithIds.put(2131230905, 3);
    }

    public DividerListBinding(final View view) {
        // The slot count 4 covers the root at slot 0 plus indices 1 to 3 from sViewsWithIds.
        this(view, mapBindings(view, 4, sViewsWithIds));
    }

    private DividerListBinding(final View view, final Object[] bindings) {
        super(null, view, 0);
        // Views of the layout that the base binding keeps no field for are still cast
        final RecyclerView recyclerView = (RecyclerView) bindings[3];
        final MaterialDivider divider = (MaterialDivider) bindings[2];
        final TextView titleText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: no view is updated, and hasPendingBindings
            // turns false right after.
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read takes the same lock as the writes, so the long value is never seen
            // half-written.
            return mDirtyFlags != 0x0;
        }
    }
}
