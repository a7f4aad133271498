/*
 * Exposes a floating action button and a RecyclerView of the fragment_lists layout as final
 * fields, each set once by the constructor. The static inflate overloads and bind go through the
 * base helpers with that layout and return the result typed as this class.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBaseBinding extends AppViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FabRecyclerBaseBinding(final View root, final FloatingActionButton fab,
            final RecyclerView recyclerView) {
        // The base gets no binding component and 0 local fields. Both views are then stored as
        // given, with no null check.
        super(null, root, 0);
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_lists and binds its views. */
    public static FabRecyclerBaseBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_lists, root, attachToRoot, null);
    }

    public static FabRecyclerBaseBinding inflate(final LayoutInflater inflater) {
        // Uses a null parent with attachToRoot false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    public static FabRecyclerBaseBinding bind(final View view) {
        return (FabRecyclerBaseBinding) bind(null, view, R.layout.fragment_lists);
    }
}
