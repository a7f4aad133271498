package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes a null binding component and zero local fields. recyclerView is fixed for the life of
     * the binding.
     */
    public RecyclerBaseBinding(final View root, final RecyclerView recyclerView) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
    }
}
