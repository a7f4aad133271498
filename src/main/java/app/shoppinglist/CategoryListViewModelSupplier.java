/*
 * Supplies CategoryListFragment's view model lazy with what it needs to scope the category view
 * model to the host activity. The fragment builds one instance per mode and passes them as its
 * store producer and its extras producer.
 */
package app.shoppinglist;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Mode 0 supplies the activity's ViewModelStore, any other mode its default creation extras.
public final class CategoryListViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction; CategoryListFragment passes 0 and 1.
     */
    public final int mode;
    public final CategoryListFragment fragment;

    public CategoryListViewModelSupplier(CategoryListFragment fragment, int mode) {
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
