/*
 * Hands AnalysisFragment's view model lookup either the host activity's ViewModelStore or its
 * default creation extras, chosen by the mode fixed at construction, so the analysis view model is
 * scoped to the activity rather than the fragment.
 */
package quavono.products.listmaster.fragments.analysis;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

// Mode 0 supplies the activity's ViewModelStore, any other mode its default creation extras.
public final class AnalysisViewModelSupplier extends Lambda implements Function0 {
    public final AnalysisFragment fragment;
    public final int mode;

    public AnalysisViewModelSupplier(AnalysisFragment fragment, int mode) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // Throws a NullPointerException that names the expression if the store is null,
                // instead of passing null on to the caller.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
