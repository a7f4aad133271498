package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ViewDataBinding;

public abstract class FabRecyclerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments run fab then recyclerView, the same order as FabRecyclerBinding. Both fields are
     * final.
     */
    public FabRecyclerBaseBinding(final View root, final FloatingActionButton fab,
            final RecyclerView recyclerView) {
        super(null, root, 0);
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
}
