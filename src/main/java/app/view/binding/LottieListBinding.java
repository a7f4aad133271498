/*
 * Holds final references to a RecyclerView, a LottieAnimationView and a MaterialToolbar from the
 * fragment_alarms_tick_list layout, with factories that inflate that layout or bind an existing
 * view. Every factory passes R.layout.fragment_alarms_tick_list to the base helpers, and the three
 * fields are assigned once in the constructor.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;


public abstract class LottieListBinding extends ViewBaseBinding {

    public static final int NO_FLAGS = 0;
    public final RecyclerView itemsList;
    public final LottieAnimationView animationView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the three views as given, with no null checks, after handing the root view to the
     * base class.
     */
    public LottieListBinding(
          View view,
          RecyclerView itemsList, LottieAnimationView animationView,
          MaterialToolbar toolbar
    ) {
        super(null, view, 0);
        this.itemsList = itemsList;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }

    /** Inflates fragment_alarms_tick_list and binds its views. */
    public static LottieListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged; the last argument is always null.
        return inflateInternal(inflater, R.layout.fragment_alarms_tick_list, root, attachToRoot, null);
    }

    public static LottieListBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller must place the returned tree.
        return inflate(inflater, null, false);
    }

    public static LottieListBinding bind(final View view) {
        // The cast throws ClassCastException when the base bind returns a binding of another type.
        return (LottieListBinding) bind(null, view, R.layout.fragment_alarms_tick_list);
    }
}
