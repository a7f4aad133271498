/*
 * Takes the two views directly and passes them to FabRecyclerBaseBinding, with no slot mapping,
 * root tag setup or rebind request here. executeBindings resets the dirty flag and
 * hasPendingBindings reports whether it is nonzero, both under the instance lock.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabRecyclerSimpleBinding extends FabRecyclerBaseBinding {
    /**
     * Nothing here gives it a starting value, so it starts at 0 and hasPendingBindings returns
     * false until it is set nonzero.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231086, 1);
        sViewsWithIds.put(2131230822, 2);
    }

    public FabRecyclerSimpleBinding(final View view, final FloatingActionButton fab,
            final RecyclerView recyclerView) {
        super(view, fab, recyclerView);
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
