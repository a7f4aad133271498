package U;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The name under which ArchivedListsFragment inflates its data-binding layout; {@link #i0} is
 * the same as {@link d_2#i0}.
 */
public final class ViewDataBinding {
    private ViewDataBinding() {
    }

    public static <T extends androidx.databinding.ViewDataBinding> T i0(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return d_2.i0(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
