/*
 * Builds the list binding by mapping the root's view tree into a ten-slot array once, then passing
 * three slots to the base fields and casting six more to local views. After clearing the root's
 * tag it sets bit 0x1 in dirtyFlags and requests a rebind; executeBindings only clears the flags,
 * since no view value is bound. Both flag methods synchronize on the instance.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LottieListBindingImpl extends LottieListBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Slots 1 to 9 appear once each; with slot 0 they make up the ten slots requested from
        // mapBindings.
        viewIdIndex.put(2131230841, 1);
        viewIdIndex.put(2131231400, 2);
        viewIdIndex.put(2131231209, 3);
        viewIdIndex.put(2131231313, 4);
        viewIdIndex.put(2131231013, 5);
        viewIdIndex.put(2131231128, 6);
        viewIdIndex.put(2131231235, 7);
        viewIdIndex.put(2131231082, 8);
        viewIdIndex.put(2131231255, 9);
    }

    /**
     * The -1L initializer is replaced with 0x1 later in the same constructor, after the views have
     * been cast and the root tagged.
     */
    public long dirtyFlags = -1L;

    public LottieListBindingImpl(View root) {
        // The count 10 covers slot 0 through slot 9, the highest value in viewIdIndex.
        this(root, mapBindings(root, 10, viewIdIndex));
    }

    // the views are mapped once and handed over here
    private LottieListBindingImpl(View root, Object[] views) {
        // Slot 8 becomes itemsList, slot 9 animationView and slot 2 toolbar; the order here
        // follows the base constructor's parameters, not slot order.
        super(
              root,
              (RecyclerView) views[8],
              (LottieAnimationView) views[9],
              (MaterialToolbar) views[2]
        );
        // Each of these casts throws ClassCastException if the layout holds a different view type
        // in that slot, even though the locals go no further.
        AppBarLayout appBar = (AppBarLayout) views[1];
        Button firstButton = (Button) views[5];
        Button secondButton = (Button) views[6];
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) views[3];
        ProgressBar progress = (ProgressBar) views[7];
        Button thirdButton = (Button) views[4];
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        // The bit is recorded before requestRebind so a pending state exists when the rebind is
        // asked for.
        synchronized (this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears all pending bits under the lock; no view is written in this binding.
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    /**
     * Reads under the same lock as executeBindings; nonzero means the constructor's 0x1 has not
     * yet been cleared.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { return (dirtyFlags != 0); } }

}
