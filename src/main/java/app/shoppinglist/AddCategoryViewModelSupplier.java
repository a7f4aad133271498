/*
 * Gives a fragment's view model lazy the host activity's store and creation extras, so the view
 * model it yields is scoped to that activity rather than to the fragment.
 */
package app.shoppinglist;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.AddNewCategoryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Mode 0 supplies the activity's ViewModelStore, any other mode its default creation extras.
public final class AddCategoryViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction; it picks what invoke returns.
     */
    public final int mode;
    public final AddNewCategoryFragment fragment;

    public AddCategoryViewModelSupplier(AddNewCategoryFragment fragment, int mode) {
        // The 0 passed to Lambda is the arity: this is a no-argument function.
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
