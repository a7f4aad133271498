/*
 * Supplies one of two values from a MainActivity when invoked with no arguments: index 0 returns
 * its default ViewModel provider factory, and any other index returns its ViewModel store. Both
 * fields are fixed at construction.
 */
package app.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import quavono.products.listmaster.MainActivity;

public final class ActivityValueSupplier extends Lambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public ActivityValueSupplier(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
        }
        return this.activity.getViewModelStore();
    }
}
