/*
 * Builds the fragment_alarms binding by mapping the root's view tree into a six-slot array once
 * and casting five slots into the base fields. It clears the root's tag, sets bit 0x1 and requests
 * a rebind; executeBindings only clears the flags because nothing is bound to the views. Both flag
 * methods lock on the instance.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RecyclerListBindingImpl extends RecyclerListBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Slots 1 to 5 each appear once; together with slot 0 they fill the six slots asked of
        // mapBindings.
        viewIdIndex.put(2131231250, 1);
        viewIdIndex.put(2131231058, 2);
        viewIdIndex.put(2131231057, 3);
        viewIdIndex.put(2131231174, 4);
        viewIdIndex.put(2131231175, 5);
    }

    /**
     * The -1L initializer is replaced with 0x1 later in the constructor, so after construction
     * only bit 0x1 is set.
     */
    public long dirtyFlags = -1L;

    public RecyclerListBindingImpl(View root) {
        // The count 6 spans slot 0 through slot 5, the highest value in viewIdIndex.
        this(root, mapBindings(root, 6, viewIdIndex));
    }

    // the views are mapped once and handed over here
    private RecyclerListBindingImpl(View root, Object[] views) {
        // Slot 3 becomes titleView, 2 fab, 4 iconView, 5 subtitleView and 1 itemsList; the
        // argument order follows the base constructor, not slot order.
        super(
              root,
              (TextView) views[3],
              (FloatingActionButton) views[2],
              (ImageView) views[4],
              (TextView) views[5],
              (RecyclerView) views[1]
        );
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        // Recording 0x1 before requestRebind keeps a pending state in place when the rebind is
        // requested.
        synchronized (this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears all pending bits; no view value depends on them here.
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    /**
     * Nonzero until executeBindings clears the constructor's 0x1.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { return (dirtyFlags != 0); } }

}
