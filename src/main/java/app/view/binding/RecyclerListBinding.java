package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.BaseBinding;

/**
 * Holds the five views of a titled list layout, each assigned once.
 */
public abstract class RecyclerListBinding extends BaseBinding {

    public static final int NO_FLAGS = 0;
    public final TextView titleView;
    public final FloatingActionButton fab;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final RecyclerView itemsList;

    /**
     * The order must match the field order; titleView and subtitleView share a type and can be
     * swapped without a compile error.
     */
    public RecyclerListBinding(
          View view,
          TextView titleView, FloatingActionButton fab,
          ImageView iconView, TextView subtitleView,
          RecyclerView itemsList
    ) {
        super(null, view, 0);
        this.titleView = titleView;
        this.fab = fab;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.itemsList = itemsList;
    }

}
