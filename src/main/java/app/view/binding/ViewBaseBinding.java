/*
 * Forwards the binding component, root view and local field count unchanged to the base binding.
 */
package app.view.binding;

import android.view.View;

public abstract class ViewBaseBinding extends AppViewDataBinding {

    public ViewBaseBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
