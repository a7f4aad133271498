/*
 * Holds a 24-entry static slot map and a dirty flag but keeps no view fields. Its constructor does
 * no slot mapping and forwards the binding component, root view and local field count unchanged to
 * ViewBaseBinding. executeBindings clears the flag and hasPendingBindings reports it, both under
 * the instance lock.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class LargeFormBinding extends ViewBaseBinding {
    /**
     * Nothing here gives it a starting value, so it starts at 0 and hasPendingBindings returns
     * false until it is set nonzero.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps 24 distinct keys to slot indices 1 through 24, leaving slot 0 free in the same way
        // as the other bindings here.
        sViewsWithIds.put(2131230877, 1);
        sViewsWithIds.put(2131230874, 2);
        sViewsWithIds.put(2131231204, 3);
        sViewsWithIds.put(2131231180, 4);
        sViewsWithIds.put(2131231205, 5);
        sViewsWithIds.put(2131231208, 6);
        sViewsWithIds.put(2131231206, 7);
        sViewsWithIds.put(2131231207, 8);
        sViewsWithIds.put(2131231362, 9);
        sViewsWithIds.put(2131231065, 10);
        sViewsWithIds.put(2131231233, 11);
        sViewsWithIds.put(2131231232, 12);
        sViewsWithIds.put(2131231402, 13);
        sViewsWithIds.put(2131231243, 14);
        sViewsWithIds.put(2131231247, 15);
        sViewsWithIds.put(2131231388, 16);
        sViewsWithIds.put(2131230816, 17);
        sViewsWithIds.put(2131230941, 18);
        sViewsWithIds.put(2131230871, 19);
        sViewsWithIds.put(2131231369, 20);
        sViewsWithIds.put(2131230825, 21);
        sViewsWithIds.put(2131231292, 22);
        sViewsWithIds.put(2131231241, 23);
        sViewsWithIds.put(2131231240, 24);
    }

    public LargeFormBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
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
