/*
 * Maps the view tree into three slots and passes slot 2 as the floating action button and slot 1
 * as the RecyclerView to FabRecyclerBinding. It also clears the tag on the FrameLayout root at
 * slot 0. It then marks itself dirty and requests a rebind, and executeBindings only resets the
 * dirty flag under the instance lock.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding extends FabRecyclerBinding {
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231086, 1);
        sViewsWithIds.put(2131230817, 2);
    }

    public FabListBinding(final View view) {
        this(view, mapBindings(view, 3, sViewsWithIds));
    }

    private FabListBinding(final View view, final Object[] bindings) {
        // The base takes fab before recyclerView, so slot 2 is passed first even though the
        // RecyclerView has the lower index. Casting the wrong slot throws ClassCastException here.
        super(view, (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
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
