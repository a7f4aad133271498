/*
 * Concrete binding for the fragment_today field set that, like the tick-list implementation, takes
 * all its views ready-made and forwards them by position to the base constructor. The dirtyFlags
 * field under synchronized(this) is the only state: executeBindings clears it and
 * hasPendingBindings tests it for nonzero, and no view is written. Its static id table holds the
 * same 27 id-to-slot pairs, slots 2 to 28, as the tick-list implementation.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quavono.products.listmaster.custom_views.ExpandableCategoriesView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CategoryListLayoutBindingImpl extends CategoryListLayoutBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Identical key and value pairs to the tick-list implementation's table, so a change to
        // one layout's ids needs checking against both tables.
        viewIdIndex.put(2131230883, 2);
        viewIdIndex.put(2131231245, 3);
        viewIdIndex.put(2131230841, 4);
        viewIdIndex.put(2131231400, 5);
        viewIdIndex.put(2131231209, 6);
        viewIdIndex.put(2131231313, 7);
        viewIdIndex.put(2131231013, 8);
        viewIdIndex.put(2131231128, 9);
        viewIdIndex.put(2131231235, 10);
        viewIdIndex.put(2131231273, 11);
        viewIdIndex.put(2131231082, 12);
        viewIdIndex.put(2131230963, 13);
        viewIdIndex.put(2131231404, 14);
        viewIdIndex.put(2131230965, 15);
        viewIdIndex.put(2131230974, 16);
        viewIdIndex.put(2131231083, 17);
        viewIdIndex.put(2131231424, 18);
        viewIdIndex.put(2131231402, 19);
        viewIdIndex.put(2131231403, 20);
        viewIdIndex.put(2131231182, 21);
        viewIdIndex.put(2131230910, 22);
        viewIdIndex.put(2131231291, 23);
        viewIdIndex.put(2131231046, 24);
        viewIdIndex.put(2131231288, 25);
        viewIdIndex.put(2131231171, 26);
        viewIdIndex.put(2131231244, 27);
        viewIdIndex.put(2131231255, 28);
    }

    /**
     * Holds the long default 0 from construction, since nothing here sets it, so the binding
     * reports no pending work at first.
     */
    public long dirtyFlags;

    /**
     * Parameter names follow the other implementation, but placement is by position: actionButton
     * fills popupButton, secondaryList fills popupLayout, searchInput fills taskInput and
     * closeIcon fills selectedCategory.
     */
    public CategoryListLayoutBindingImpl(View root,
          ExpandableCategoriesView categoriesView, View headerView,
          TextView titleView, TextView subtitleView,
          Button actionButton, RecyclerView itemsList,
          RecyclerView secondaryList, EditText searchInput,
          ProgressBar progressBar, ImageView iconView,
          View overlayView, LottieAnimationView animationView,
          ImageView closeIcon, FloatingActionButton fab,
          MaterialToolbar toolbar, TextView counterView
    ) {
        super(
              root,
              categoriesView, headerView,
              titleView, subtitleView,
              actionButton, itemsList,
              secondaryList, searchInput,
              progressBar, iconView,
              overlayView, animationView,
              closeIcon, fab,
              toolbar, counterView
        );
    }

    /**
     * Clears all pending bits while holding the lock and touches no view, so it is safe to call
     * any number of times in a row.
     */
    @Override
    public final void executeBindings() { synchronized (this) { dirtyFlags = 0; } }

    /**
     * Takes the same lock as executeBindings so a reset in progress on another thread is either
     * fully seen or not at all; 0 means no pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { if (dirtyFlags != 0) { return true; } } return false; }

}
