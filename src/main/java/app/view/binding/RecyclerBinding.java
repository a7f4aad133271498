package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.BaseBinding;

/**
 * Exposes only a RecyclerView, set once by the constructor.
 */
public abstract class RecyclerBinding extends BaseBinding {

    public static final int NO_FLAGS = 0;
    public final RecyclerView itemsList;

    public RecyclerBinding(
          View view,
          RecyclerView itemsList
    ) {
        super(null, view, 0);
        this.itemsList = itemsList;
    }

}
