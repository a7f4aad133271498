/*
 * Holds final references to sixteen views of the fragment_tick_list layout and offers static
 * factories that return an instance either by inflating that layout or by binding a view that is
 * already inflated. Each field is set once in the constructor, so callers read the views straight
 * from the binding instead of looking each one up. Both inflate overloads and bind hand
 * R.layout.fragment_tick_list to the base helpers inflateInternal and bind. The two-argument-less
 * inflate simply delegates to the three-argument one.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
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


public abstract class CategoryListBinding extends ViewBaseBinding {

    public static final int DEFAULT_FLAG = 0;
    public final ExpandableCategoriesView categoriesView;
    public final View headerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final RecyclerView itemsList;
    public final RecyclerView secondaryList;
    public final EditText searchInput;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final View overlayView;
    public final LottieAnimationView animationView;
    public final ImageView selectedCategory;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;
    public final TextView counterView;

    /**
     * Takes the root view followed by the sixteen views in the same order as the fields. Arguments
     * are stored as given with no null checks, so a null argument leaves that field null for the
     * binding's whole lifetime.
     */
    public CategoryListBinding(
          View view,
          ExpandableCategoriesView categoriesView, View headerView,
          TextView titleView, TextView subtitleView,
          Button actionButton, RecyclerView itemsList,
          RecyclerView secondaryList, EditText searchInput,
          ProgressBar progressBar, ImageView iconView,
          View overlayView, LottieAnimationView animationView,
          ImageView selectedCategory, FloatingActionButton fab,
          MaterialToolbar toolbar, TextView counterView
    ) {
        // Java requires this super call before any field assignment; the root view is the only
        // argument taken from the caller, while null and 0 are fixed.
        super(null, view, 0);
        this.categoriesView = categoriesView;
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.secondaryList = secondaryList;
        this.searchInput = searchInput;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.overlayView = overlayView;
        this.animationView = animationView;
        this.selectedCategory = selectedCategory;
        this.fab = fab;
        this.toolbar = toolbar;
        this.counterView = counterView;
    }

    /** Inflates fragment_tick_list and binds its views. */
    public static CategoryListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // attachToRoot and root are forwarded unchanged, and the trailing null is the same for
        // every caller of this overload.
        return inflateInternal(inflater, R.layout.fragment_tick_list, root, attachToRoot, null);
    }

    public static CategoryListBinding inflate(final LayoutInflater inflater) {
        // With a null parent and false there is nothing to attach to, so the caller must add the
        // returned root view to a parent itself.
        return inflate(inflater, null, false);
    }

    public static CategoryListBinding bind(final View view) {
        // The cast throws ClassCastException if the base bind returns a binding of another type
        // for this view and layout id.
        return (CategoryListBinding) bind(null, view, R.layout.fragment_tick_list);
    }
}
