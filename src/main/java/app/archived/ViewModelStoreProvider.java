/*
 * Supplies the ViewModelStore and creation extras for this fragment's lazily created view models.
 * Every kind reads from the host activity, so the view models are scoped to the activity rather
 * than to this fragment.
 */
package app.archived;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final int kind;
    public final ArchivedListsFragment fragment;

    public ViewModelStoreProvider(ArchivedListsFragment fragment, int kind) {
        // The arity is 0 because invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // Kinds 0 and 2 supply the activity's ViewModelStore, the others its default creation extras.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws if the fragment is not attached. This provider must
                // therefore be invoked only while it is attached, as happens on the lazy's first
                // access.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelStore viewModelStore2 = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
