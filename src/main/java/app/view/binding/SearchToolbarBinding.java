/*
 * Holds final references to a MaterialButton, an ImageView, a TextInputEditText, a
 * FloatingActionButton and a MaterialToolbar from the fragment_add_new_category layout. Static
 * factories either inflate that layout or bind an existing view, each passing
 * R.layout.fragment_add_new_category to the base helpers. The five fields are set once in the
 * constructor, so callers read them directly from the binding.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;


public abstract class SearchToolbarBinding extends ViewBaseBinding {

    public static final int NO_FLAGS = 0;
    public final MaterialButton actionButton;
    public final ImageView categoryIcon;
    public final TextInputEditText searchInput;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;

    /**
     * Takes the root view and then the five views in field order; each is stored unchecked, so a
     * null argument stays null for the binding's lifetime.
     */
    public SearchToolbarBinding(
          View view,
          MaterialButton actionButton, ImageView categoryIcon,
          TextInputEditText searchInput, FloatingActionButton fab,
          MaterialToolbar toolbar
    ) {
        // Java requires the super call first; only the root view comes from the caller, while null
        // and 0 are fixed.
        super(null, view, 0);
        this.actionButton = actionButton;
        this.categoryIcon = categoryIcon;
        this.searchInput = searchInput;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    /** Inflates fragment_add_new_category and binds its views. */
    public static SearchToolbarBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged, and the last argument is always null from
        // this overload.
        return inflateInternal(inflater, R.layout.fragment_add_new_category, root, attachToRoot, null);
    }

    public static SearchToolbarBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned tree
        // to a parent.
        return inflate(inflater, null, false);
    }

    public static SearchToolbarBinding bind(final View view) {
        // Throws ClassCastException if the base bind returns a binding of another type for this
        // view and layout id.
        return (SearchToolbarBinding) bind(null, view, R.layout.fragment_add_new_category);
    }
}
