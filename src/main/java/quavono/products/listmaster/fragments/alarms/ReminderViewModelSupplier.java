/*
 * Gives AlarmsFragment's view model lookup the pieces it needs from the host activity, so the view
 * model is shared with that activity instead of living with the fragment; the mode set at
 * construction decides which piece each call returns.
 */
package quavono.products.listmaster.fragments.alarms;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the activity-scoped view model parts of AlarmsFragment: mode 0 the activity's
 * ViewModelStore, any other mode its default creation extras.
 */
public final class ReminderViewModelSupplier implements Function0 {
    public final AlarmsFragment fragment;
    public final int mode;

    public ReminderViewModelSupplier(AlarmsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run while it is.
                return this.fragment.requireActivity().getViewModelStore();
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
