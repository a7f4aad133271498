package app.shoppinglist;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies view model parts scoped to the host activity. kinds 0, 2 and 4 return its
 * ViewModelStore, and other kinds return its default creation extras. View models resolved this way are
 * therefore shared with other fragments of the same activity.
 */
public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final int kind;

    public final app.shoppinglist.ShoppingListFragment fragment;

    public OwnerStoreSupplier(app.shoppinglist.ShoppingListFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final Object invoke() {
        app.shoppinglist.ShoppingListFragment fragment = this.fragment;
        ViewModelStore store;
        CreationExtras extras;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this supplier must only be called while the fragment is attached.
                FragmentActivity activity = fragment.requireActivity();
                store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 1:
                // Extras and store come from the same activity; mixing in a fragment-level store
                // would split the shared view model.
                extras = fragment.requireActivity()
                        .getDefaultViewModelCreationExtras();
                return extras;
            case 2:
                store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 3:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            case 4:
                store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            default:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
        }
    }
}
