/*
 * Binds a layout whose view tree is mapped into 24 slots, with slot 0 as the FrameLayout root and
 * slots 1 to 23 located through sViewsWithIds. The private constructor passes twelve of those
 * slots to ContentDetailBinding in its positional order and casts the other views locally as well.
 * It then clears the root tag and marks the binding dirty before requesting a rebind. After that,
 * executeBindings and hasPendingBindings share the dirty flag under the instance lock.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public final class FullDetailBinding extends ContentDetailBinding {
    /**
     * The -1 is stored when the field initializers run, right after the base constructor returns.
     * The constructor body then lowers it to 0x1, and both values count as pending.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each key maps to a distinct slot index from 1 to 23, and slot 0 is kept for the root,
        // which is why 24 slots are requested below.
        sViewsWithIds.put(2131230841, 1);
        sViewsWithIds.put(2131231400, 2);
        sViewsWithIds.put(2131231160, 3);
        sViewsWithIds.put(2131231046, 4);
        sViewsWithIds.put(2131231044, 5);
        sViewsWithIds.put(2131231398, 6);
        sViewsWithIds.put(2131231209, 7);
        sViewsWithIds.put(2131231313, 8);
        sViewsWithIds.put(2131231013, 9);
        sViewsWithIds.put(2131231128, 10);
        sViewsWithIds.put(2131231235, 11);
        sViewsWithIds.put(2131231273, 12);
        sViewsWithIds.put(2131231082, 13);
        sViewsWithIds.put(2131230963, 14);
        sViewsWithIds.put(2131231404, 15);
        sViewsWithIds.put(2131230965, 16);
        sViewsWithIds.put(2131230974, 17);
        sViewsWithIds.put(2131231083, 18);
        sViewsWithIds.put(2131231424, 19);
        sViewsWithIds.put(2131231402, 20);
        sViewsWithIds.put(2131231403, 21);
        sViewsWithIds.put(2131231182, 22);
        sViewsWithIds.put(2131231255, 23);
    }

    public FullDetailBinding(final View view) {
        this(view, mapBindings(view, 24, sViewsWithIds));
    }

    private FullDetailBinding(final View view, final Object[] bindings) {
        // The arguments follow the base order of titleText, subtitleText, actionButton, iconImage,
        // listView, gridView, closeButton, progressBar, animationView, footerText, toolbar and
        // infoText. The slots do not follow that order: titleText comes from slot 14, infoText
        // from slot 15 and toolbar from slot 2, so each slot must be checked against the map
        // above.
        super(view, (TextView) bindings[14], (TextView) bindings[16], (Button) bindings[17], (ImageView) bindings[5],
                (RecyclerView) bindings[13], (RecyclerView) bindings[18], (ImageButton) bindings[3],
                (ProgressBar) bindings[11], (LottieAnimationView) bindings[23], (TextView) bindings[6],
                (MaterialToolbar) bindings[2], (TextView) bindings[15]);
        // Views of the layout that the base binding keeps no field for are still cast
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        final TextView titleText = (TextView) bindings[14];
        final TextView subtitleText = (TextView) bindings[16];
        final Button actionButton = (Button) bindings[17];
        final Button secondButton = (Button) bindings[9];
        final ImageView iconImage = (ImageView) bindings[5];
        final MaterialCardView cardView = (MaterialCardView) bindings[4];
        final RecyclerView listView = (RecyclerView) bindings[13];
        final RecyclerView gridView = (RecyclerView) bindings[18];
        final Button thirdButton = (Button) bindings[10];
        final ImageButton closeButton = (ImageButton) bindings[3];
        final TextView thirdLabel = (TextView) bindings[22];
        final MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) bindings[7];
        final ProgressBar progressBar = (ProgressBar) bindings[11];
        final LottieAnimationView animationView = (LottieAnimationView) bindings[23];
        final ScrollView scrollView = (ScrollView) bindings[12];
        final Button firstButton = (Button) bindings[8];
        final TextView footerText = (TextView) bindings[6];
        final MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        final TextView firstLabel = (TextView) bindings[20];
        final TextView secondLabel = (TextView) bindings[21];
        final TextView infoText = (TextView) bindings[15];
        final View extraView = (View) bindings[19];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The flag is written under the lock that executeBindings and hasPendingBindings also
        // take, so no thread reads a half-written long.
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here; the rebind only clears the pending flag.
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true after construction (flag 0x1) and false once executeBindings has reset
            // the flag to 0.
            return mDirtyFlags != 0x0;
        }
    }
}
