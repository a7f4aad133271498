/*
 * Holds twelve typed view references as public final fields for a detail screen, each set once in
 * the constructor from arguments that a concrete subclass supplies. The static inflate overloads
 * build the fragment_category_tick_list layout through inflateInternal. bind wraps a view of that
 * layout that is already inflated, and every entry point hands back its result typed as this
 * abstract class.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ContentDetailBinding extends AppViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Button actionButton;

    public final ImageView iconImage;

    public final RecyclerView listView;

    public final RecyclerView gridView;

    public final ImageButton closeButton;

    public final ProgressBar progressBar;

    public final LottieAnimationView animationView;

    public final TextView footerText;

    public final MaterialToolbar toolbar;

    public final TextView infoText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContentDetailBinding(final View root, final TextView titleText, final TextView subtitleText,
            final Button actionButton, final ImageView iconImage, final RecyclerView listView,
            final RecyclerView gridView, final ImageButton closeButton, final ProgressBar progressBar,
            final LottieAnimationView animationView, final TextView footerText, final MaterialToolbar toolbar,
            final TextView infoText) {
        // The base gets no binding component and a local field count of 0, and the arguments are
        // stored in the order they arrive. The compiler won't catch a swap among the four TextView
        // arguments or between the two RecyclerView ones, so a subclass must keep this exact
        // positional order or a view lands in the wrong field.
        super(null, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.listView = listView;
        this.gridView = gridView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.infoText = infoText;
    }

    /** Inflates fragment_category_tick_list and binds its views. */
    public static ContentDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_category_tick_list, root, attachToRoot, null);
    }

    public static ContentDetailBinding inflate(final LayoutInflater inflater) {
        // Uses a null parent with attachToRoot false, so the inflated root comes back unattached
        // and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ContentDetailBinding bind(final View view) {
        // Inflates nothing, so the given view must be the root of a fragment_category_tick_list
        // layout. The cast is the only type guard and throws ClassCastException if the base
        // returns some other binding type.
        return (ContentDetailBinding) bind(null, view, R.layout.fragment_category_tick_list);
    }
}
