/*
 * Exposes a single RecyclerView of the fragment_days layout as a final field that the constructor
 * stores once. The static inflate overloads and bind go through the base helpers with that layout
 * and return the result typed as this class.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends AppViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBaseBinding(final View root, final RecyclerView recyclerView) {
        // The base gets no binding component and 0 local fields before the RecyclerView is stored,
        // so the base constructor cannot see the field set.
        super(null, root, 0);
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_days and binds its views. */
    public static RecyclerBaseBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_days, root, attachToRoot, null);
    }

    public static RecyclerBaseBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerBaseBinding bind(final View view) {
        return (RecyclerBaseBinding) bind(null, view, R.layout.fragment_days);
    }
}
