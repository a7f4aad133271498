package U;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The short name under which the category and alarm screens inflate their data-binding layouts;
 * {@link #i0} is {@link DataBindingUtil#inflate}.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T extends ViewDataBinding> T i0(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }
}
