/*
 * Holds a single RecyclerView from the fragment_archived layout, with factories that inflate that
 * layout or bind an existing view by passing R.layout.fragment_archived to the base helpers.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public abstract class RecyclerBinding extends ViewBaseBinding {

    public static final int NO_FLAGS = 0;
    public final RecyclerView itemsList;

    /**
     * Stores the list as passed after handing the root view to the base class; a null list stays
     * null.
     */
    public RecyclerBinding(
          View view,
          RecyclerView itemsList
    ) {
        super(null, view, 0);
        this.itemsList = itemsList;
    }

    /** Inflates fragment_archived and binds its views. */
    public static RecyclerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // root and attachToRoot are passed through as received, with a fixed null last argument.
        return inflateInternal(inflater, R.layout.fragment_archived, root, attachToRoot, null);
    }

    public static RecyclerBinding inflate(final LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds the view tree itself.
        return inflate(inflater, null, false);
    }

    public static RecyclerBinding bind(final View view) {
        // Throws ClassCastException if the base bind returns a different binding type.
        return (RecyclerBinding) bind(null, view, R.layout.fragment_archived);
    }
}
