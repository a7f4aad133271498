package app.listmaster.ui;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;

/**
 * Variants 0 and 2 return the activity's ViewModelStore. Variant 1 and every other value return
 * W().a().
 */
public final class AlarmsTickListViewModelProvider extends L3.j implements K3.a_2 {
    public final int variant;
    public final AlarmsTickListFragment fragment;

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // Fails with a message naming the call if the store is null.
                L3.i.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                L3.i.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public AlarmsTickListViewModelProvider(AlarmsTickListFragment alarmsTickListFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = alarmsTickListFragment;
    }
}
