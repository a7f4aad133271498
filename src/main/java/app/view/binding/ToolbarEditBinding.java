/*
 * Maps its view tree into nine slots, with slot 0 as the FrameLayout root and slots 1 to 8 located
 * through sViewsWithIds. The private constructor passes five slots to ToolbarFormBinding, in the
 * order button, categoryIcon, input, fab, toolbar, and casts the other views locally as well. It
 * then clears the root tag and marks the binding dirty before asking for a rebind.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarEditBinding extends ToolbarFormBinding {
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230841, 1);
        sViewsWithIds.put(2131231400, 2);
        sViewsWithIds.put(2131231046, 3);
        sViewsWithIds.put(2131230880, 4);
        sViewsWithIds.put(2131230818, 5);
        sViewsWithIds.put(2131230962, 6);
        sViewsWithIds.put(2131231361, 7);
        sViewsWithIds.put(2131230881, 8);
    }

    public ToolbarEditBinding(final View view) {
        // Nine slots: the root at 0 plus indices 1 to 8 from the map.
        this(view, mapBindings(view, 9, sViewsWithIds));
    }

    private ToolbarEditBinding(final View view, final Object[] bindings) {
        // The slots feed the arguments as follows: button from slot 5, categoryIcon from 4, input
        // from 8, fab from 6 and toolbar from 2. A wrong slot throws ClassCastException at
        // construction unless the view it holds happens to fit the cast type.
        super(view, (MaterialButton) bindings[5], (ImageView) bindings[4], (TextInputEditText) bindings[8],
                (FloatingActionButton) bindings[6], (MaterialToolbar) bindings[2]);
        // Views of the layout that the base binding keeps no field for are still cast
        final MaterialButton button = (MaterialButton) bindings[5];
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        final ImageView icon = (ImageView) bindings[4];
        final TextInputEditText input = (TextInputEditText) bindings[8];
        final FloatingActionButton fab = (FloatingActionButton) bindings[6];
        final MaterialCardView cardView = (MaterialCardView) bindings[3];
        final TextInputLayout inputLayout = (TextInputLayout) bindings[7];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The flag is set under the lock that executeBindings and hasPendingBindings take, so the
        // long is never read half-written.
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings runs.
            return mDirtyFlags != 0x0;
        }
    }
}
