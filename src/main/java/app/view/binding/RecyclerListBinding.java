/*
 * Holds final references to two TextViews, a FloatingActionButton, an ImageView and a RecyclerView
 * from the fragment_alarms layout, with factories that inflate that layout or bind an existing
 * view. Every factory passes R.layout.fragment_alarms to the base helpers and the five fields are
 * set once in the constructor.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


public abstract class RecyclerListBinding extends ViewBaseBinding {

    public static final int NO_FLAGS = 0;
    public final TextView titleView;
    public final FloatingActionButton fab;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final RecyclerView itemsList;

    /**
     * Takes the root view and then the five views in field order, storing each unchecked, so a
     * null argument leaves that field null.
     */
    public RecyclerListBinding(
          View view,
          TextView titleView, FloatingActionButton fab,
          ImageView iconView, TextView subtitleView,
          RecyclerView itemsList
    ) {
        // The super call must precede the assignments; the root is the only caller-supplied
        // argument to it.
        super(null, view, 0);
        this.titleView = titleView;
        this.fab = fab;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.itemsList = itemsList;
    }

    /** Inflates fragment_alarms and binds its views. */
    public static RecyclerListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged, with a fixed null last argument.
        return inflateInternal(inflater, R.layout.fragment_alarms, root, attachToRoot, null);
    }

    public static RecyclerListBinding inflate(final LayoutInflater inflater) {
        // Returns a detached tree, as no parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding bind(final View view) {
        // The cast fails with ClassCastException if the base bind returns another binding type.
        return (RecyclerListBinding) bind(null, view, R.layout.fragment_alarms);
    }
}
