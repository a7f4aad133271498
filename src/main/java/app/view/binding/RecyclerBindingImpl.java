/*
 * Data binding for a layout with a root FrameLayout and one RecyclerView. The constructor maps the
 * views, hands the RecyclerView to the superclass, clears the root's layout tag and registers the
 * binding on the view. It then marks one pending bind and requests it. executeBindings has nothing
 * to set and only clears the flags, so hasPendingBindings is true only until the first bind runs.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerBinding {
    /**
     * -1 sets all 64 bits; the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps that view id to slot 1, the RecyclerView passed to the superclass.
        sViewsWithIds.put(2131231086, 1);
    }

    public RecyclerBindingImpl(final View view) {
        // Slot count 2 covers the root at slot 0 and the RecyclerView at slot 1.
        this(view, mapBindings(view, 2, sViewsWithIds));
    }

    private RecyclerBindingImpl(final View view, final Object[] bindings) {
        super(view, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view, so the view can be looked up from its binding.
        setRootTag(view);
        synchronized (this) {
            // Set before requestRebind so the request finds a bind already pending.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are guarded by this object because the scheduled bind may run after the
            // constructor on another pass.
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0x0;
        }
    }
}
