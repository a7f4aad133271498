/*
 * Exposes the same two view fields as FabRecyclerBaseBinding, a floating action button and a
 * RecyclerView, for the fragment_categories layout, and the constructor stores each once.
 * FabListBinding fills them from its mapped slots. The static inflate and bind helpers return
 * results typed as this class.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBinding extends AppViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FabRecyclerBinding(final View root, final FloatingActionButton fab, final RecyclerView recyclerView) {
        // Fields are assigned only after the base constructor returns, so the base never sees them
        // set.
        super(null, root, 0);
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_categories and binds its views. */
    public static FabRecyclerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, null);
    }

    public static FabRecyclerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FabRecyclerBinding bind(final View view) {
        // Nothing here checks that the view belongs to fragment_categories, and the cast is the
        // only guard on what the base returns.
        return (FabRecyclerBinding) bind(null, view, R.layout.fragment_categories);
    }
}
