/*
 * Concrete binding for the sixteen-view category list that receives every view ready-made through
 * its constructor and forwards them by position to the base class, without mapping them from the
 * root. Pending work lives in one dirtyFlags field guarded by synchronized(this): executeBindings
 * only clears it and hasPendingBindings reports whether it is nonzero, so no view values are
 * written here. A static table maps 27 view ids to array slots 2 through 28.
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

public final class CategoryListBindingImpl extends CategoryListBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Each key is a view id and each value an array slot; the values run without gaps or
        // repeats from 2 to 28, and slots 0 and 1 are not listed.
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
     * Starts at the long default 0, since neither an initializer nor the constructor sets it, so
     * hasPendingBindings answers false until some bit is set.
     */
    public long dirtyFlags;

    /**
     * Arguments line up with the base constructor by position alone, so closeIcon lands in the
     * inherited selectedCategory field.
     */
    public CategoryListBindingImpl(View root,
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
     * Resets every pending bit under the lock and writes nothing to the views, so a second call in
     * a row has no further effect.
     */
    @Override
    public final void executeBindings() { synchronized (this) { dirtyFlags = 0; } }

    /**
     * Reads dirtyFlags under the same lock as executeBindings because reads and writes of a long
     * are not guaranteed atomic without it; a value of 0 means nothing is pending.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { if (dirtyFlags != 0) { return true; } } return false; }

}
