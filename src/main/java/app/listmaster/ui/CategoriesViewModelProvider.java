package app.listmaster.ui;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.categories.CategoriesFragment;

/**
 * Variant 0 returns the activity's ViewModelStore; every other variant returns W().a().
 */
public final class CategoriesViewModelProvider extends L3.j implements K3.a_2 {
    public final int variant;
    public final CategoriesFragment fragment;

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                L3.i.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public CategoriesViewModelProvider(CategoriesFragment categoriesFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = categoriesFragment;
    }
}
