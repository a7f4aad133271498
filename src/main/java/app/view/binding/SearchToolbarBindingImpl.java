/*
 * Builds the add-category binding by mapping the root's view tree into a nine-slot array once,
 * passing five slots to the base fields and casting three more to local views. It clears the
 * root's tag, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings only clears the
 * flags, as no view values are bound, and both flag methods synchronize on the instance.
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

public final class SearchToolbarBindingImpl extends SearchToolbarBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Slots 1 to 8 appear once each; with slot 0 they make up the nine slots requested from
        // mapBindings.
        viewIdIndex.put(2131230841, 1);
        viewIdIndex.put(2131231400, 2);
        viewIdIndex.put(2131231046, 3);
        viewIdIndex.put(2131230880, 4);
        viewIdIndex.put(2131230818, 5);
        viewIdIndex.put(2131230962, 6);
        viewIdIndex.put(2131231361, 7);
        viewIdIndex.put(2131230881, 8);
    }

    /**
     * The -1L initializer takes effect after the base constructor returns and is replaced with 0x1
     * later in the same constructor.
     */
    public long dirtyFlags = -1L;

    public SearchToolbarBindingImpl(View root) {
        // The count 9 covers slot 0 through slot 8, the highest value in viewIdIndex; a higher
        // slot would need this count raised.
        this(root, mapBindings(root, 9, viewIdIndex));
    }

    // the views are mapped once and handed over here
    private SearchToolbarBindingImpl(View root, Object[] views) {
        // Slot 5 becomes actionButton, 4 categoryIcon, 8 searchInput, 6 fab and 2 toolbar; each
        // cast throws ClassCastException on a mismatched view type.
        super(
              root,
              (MaterialButton) views[5],
              (ImageView) views[4],
              (TextInputEditText) views[8],
              (FloatingActionButton) views[6],
              (MaterialToolbar) views[2]
        );
        // These three casts also check the view types in slots 1, 3 and 7 at construction time.
        AppBarLayout appBar = (AppBarLayout) views[1];
        MaterialCardView card = (MaterialCardView) views[3];
        TextInputLayout inputLayout = (TextInputLayout) views[7];
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        // Setting 0x1 before requestRebind records a pending state before the rebind is asked for.
        synchronized (this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears every pending bit under the lock; no view is written here.
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    /**
     * Locks like executeBindings; nonzero means the constructor's 0x1 is still pending.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { return (dirtyFlags != 0); } }

}
