package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as RecyclerBindingImpl, with a FrameLayout root in slot 0 and a RecyclerView in slot
 * 1.
 */
public final class RecyclerSimpleBinding extends RecyclerBaseBinding {
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231086, 1);
    }

    public RecyclerSimpleBinding(final View view) {
        this(view, mapBindings(view, 2, sViewsWithIds));
    }

    private RecyclerSimpleBinding(final View view, final Object[] bindings) {
        // The public constructor finds the views, so the RecyclerView is resolved before the base
        // stores it.
        super(view, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
            return mDirtyFlags != 0x0;
        }
    }
}
