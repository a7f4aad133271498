/*
 * Zero-argument supplier that gives AlarmsTickListFragment the ViewModel storage or creation
 * extras of its hosting activity. Models obtained through it are therefore held by the activity,
 * not the fragment.
 */
package app.listmaster.ui;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;

/**
 * Variants 0 and 2 return the activity's ViewModelStore. Variant 1 and every other value return
 * its getDefaultViewModelCreationExtras().
 */
public final class AlarmsTickListViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final AlarmsTickListFragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException in every branch when the fragment is not
        // attached.
        switch (this.variant) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // Throws NullPointerException naming the expression if the store is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public AlarmsTickListViewModelProvider(AlarmsTickListFragment alarmsTickListFragment, int variant) {
        // super(0) sets the Lambda's arity to zero, which matches invoke() taking no parameters.
        super(0);
        this.variant = variant;
        this.fragment = alarmsTickListFragment;
    }
}
