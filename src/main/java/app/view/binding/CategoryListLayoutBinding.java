package app.view.binding;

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

import core.BaseBinding;

/**
 * Same view set as CategoryListBinding, kept as a separate type. Each field is final and assigned
 * once in the constructor.
 */
public abstract class CategoryListLayoutBinding extends BaseBinding {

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
    public final ImageView closeIcon;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;
    public final TextView counterView;

    /**
     * Stored in the order given. Pairs of the same type, such as the two TextViews or the two
     * RecyclerViews, compile even when swapped and then bind the wrong view.
     */
    public CategoryListLayoutBinding(
          View view,
          ExpandableCategoriesView categoriesView, View headerView,
          TextView titleView, TextView subtitleView,
          Button actionButton, RecyclerView itemsList,
          RecyclerView secondaryList, EditText searchInput,
          ProgressBar progressBar, ImageView iconView,
          View overlayView, LottieAnimationView animationView,
          ImageView closeIcon, FloatingActionButton fab,
          MaterialToolbar toolbar, TextView counterView
    ) {
        // Only the root view is handed to the base, with null and 0 for its other arguments.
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
        this.closeIcon = closeIcon;
        this.fab = fab;
        this.toolbar = toolbar;
        this.counterView = counterView;
    }

}
