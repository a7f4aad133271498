/*
 * Zero-argument supplier that gives CategoriesFragment the ViewModel store or creation extras of
 * its hosting activity, so models made through it live in the activity's scope.
 */
package app.listmaster.ui;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.categories.CategoriesFragment;

/**
 * Variant 0 returns the activity's ViewModelStore; every other variant returns
 * its getDefaultViewModelCreationExtras().
 */
public final class CategoriesViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CategoriesFragment fragment;

    @Override
    public final Object invoke() {
        // Each branch calls requireActivity, which throws IllegalStateException if the fragment
        // has no activity.
        switch (this.variant) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public CategoriesViewModelProvider(CategoriesFragment categoriesFragment, int variant) {
        // Arity 0 matches the parameterless invoke().
        super(0);
        this.variant = variant;
        this.fragment = categoriesFragment;
    }
}
