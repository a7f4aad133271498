package app.view.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import core.BaseBinding;

/**
 * Exposes five views of the search toolbar layout, each final and assigned once.
 */
public abstract class SearchToolbarBinding extends BaseBinding {

    public static final int NO_FLAGS = 0;
    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final TextInputEditText searchInput;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;

    /**
     * Argument order must match the field order. Every type here is distinct, so a mismatch fails
     * at compile time rather than binding silently.
     */
    public SearchToolbarBinding(
          View view,
          MaterialButton actionButton, ImageView iconView,
          TextInputEditText searchInput, FloatingActionButton fab,
          MaterialToolbar toolbar
    ) {
        super(null, view, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.searchInput = searchInput;
        this.fab = fab;
        this.toolbar = toolbar;
    }

}
