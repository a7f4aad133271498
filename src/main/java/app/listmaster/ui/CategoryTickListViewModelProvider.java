/*
 * Zero-argument supplier for CategoryTickListFragment, chosen by variant. It returns the
 * activity's ViewModel storage, the activity's creation extras or the fragment's argument Bundle.
 */
package app.listmaster.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

/**
 * Variants 0 and 2 return the activity's ViewModelStore, 1 and 3 its
 * getDefaultViewModelCreationExtras(), and any other value returns the fragment's arguments.
 */
public final class CategoryTickListViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CategoryTickListFragment fragment;

    @Override
    public final Object invoke() {
        int variant = this.variant;
        CategoryTickListFragment fragment = this.fragment;

        // In the four numbered branches, requireActivity throws IllegalStateException if the
        // fragment is not attached. The default branch only reads the arguments.
        switch (variant) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 2:
                ViewModelStore viewModelStore2 = fragment.requireActivity().getViewModelStore();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 1:
            case 3:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // A fragment created without arguments makes this throw IllegalStateException,
                // with the fragment in the message.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");

        }
    }

    public CategoryTickListViewModelProvider(CategoryTickListFragment categoryTickListFragment, int variant) {
        // super(0) declares arity zero for the parameterless invoke().
        super(0);
        this.variant = variant;
        this.fragment = categoryTickListFragment;
    }
}
