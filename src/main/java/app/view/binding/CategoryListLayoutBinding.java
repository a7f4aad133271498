/*
 * Holds final references to sixteen views of the fragment_today layout and offers static factories
 * that produce an instance by inflating that layout or by binding an existing view. The field set
 * matches the tick-list binding in type and order, with popupButton, popupLayout and taskInput in
 * the slots where that binding keeps its button, second list and text input. Every field is
 * assigned once in the constructor. All three factories pass R.layout.fragment_today to the base
 * helpers, so this type and the tick-list binding differ mainly in which layout they target.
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


public abstract class CategoryListLayoutBinding extends ViewBaseBinding {

    public static final int DEFAULT_FLAG = 0;
    public final ExpandableCategoriesView categoriesView;
    public final View headerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button popupButton;
    public final RecyclerView itemsList;
    public final RecyclerView popupLayout;
    public final EditText taskInput;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final View overlayView;
    public final LottieAnimationView animationView;
    public final ImageView selectedCategory;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;
    public final TextView counterView;

    /**
     * Takes the root view and then the sixteen views in field order; each is stored as passed, so
     * a null stays null and nothing checks the views belong to the root.
     */
    public CategoryListLayoutBinding(
          View view,
          ExpandableCategoriesView categoriesView, View headerView,
          TextView titleView, TextView subtitleView,
          Button popupButton, RecyclerView itemsList,
          RecyclerView popupLayout, EditText taskInput,
          ProgressBar progressBar, ImageView iconView,
          View overlayView, LottieAnimationView animationView,
          ImageView selectedCategory, FloatingActionButton fab,
          MaterialToolbar toolbar, TextView counterView
    ) {
        // Must come first, as Java demands; only the root view comes from the caller, with null
        // and 0 fixed for the other two base arguments.
        super(null, view, 0);
        this.categoriesView = categoriesView;
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.popupButton = popupButton;
        this.itemsList = itemsList;
        this.popupLayout = popupLayout;
        this.taskInput = taskInput;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.overlayView = overlayView;
        this.animationView = animationView;
        this.selectedCategory = selectedCategory;
        this.fab = fab;
        this.toolbar = toolbar;
        this.counterView = counterView;
    }

    /** Inflates fragment_today and binds its views. */
    public static CategoryListLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // The root and attachToRoot arguments are forwarded as received; the last argument is
        // always null from this overload.
        return inflateInternal(inflater, R.layout.fragment_today, root, attachToRoot, null);
    }

    public static CategoryListLayoutBinding inflate(final LayoutInflater inflater) {
        // Passing no parent and false returns a detached view tree that the caller is responsible
        // for placing in a parent.
        return inflate(inflater, null, false);
    }

    public static CategoryListLayoutBinding bind(final View view) {
        // Throws ClassCastException when the base bind yields a binding of a different type for
        // this view and the fragment_today id.
        return (CategoryListLayoutBinding) bind(null, view, R.layout.fragment_today);
    }
}
