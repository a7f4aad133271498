/*
 * Exposes five views of the fragment_edit_category layout as final fields, assigned once by the
 * constructor from a subclass's arguments, and ToolbarEditBinding supplies them from its mapped
 * slots. The static inflate overloads build the layout through inflateInternal. bind wraps an
 * existing root of that layout, and each returns the result typed as this class.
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

public abstract class ToolbarFormBinding extends AppViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton button;

    public final ImageView categoryIcon;

    public final TextInputEditText input;

    public final FloatingActionButton fab;

    public final MaterialToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional. The order button, categoryIcon, input, fab, toolbar must match the
     * subclass call.
     */
    public ToolbarFormBinding(final View root, final MaterialButton button, final ImageView categoryIcon,
            final TextInputEditText input, final FloatingActionButton fab, final MaterialToolbar toolbar) {
        // The base gets no binding component and 0 local fields. Each argument is then stored
        // unchecked, so a null passed by a subclass stays null in the public field.
        super(null, root, 0);
        this.button = button;
        this.categoryIcon = categoryIcon;
        this.input = input;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    /** Inflates fragment_edit_category and binds its views. */
    public static ToolbarFormBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_edit_category, root, attachToRoot, null);
    }

    public static ToolbarFormBinding inflate(final LayoutInflater inflater) {
        // Uses a null parent with attachToRoot false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    public static ToolbarFormBinding bind(final View view) {
        return (ToolbarFormBinding) bind(null, view, R.layout.fragment_edit_category);
    }
}
