/*
 * Lets EditCategoryFragment's view model setup reach the host activity's store and extras and also
 * the fragment's own arguments, one instance per mode.
 */
package app.shoppinglist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.EditCategoryFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Mode 0: activity's ViewModelStore, mode 1: its default creation extras, otherwise the fragment's arguments.
public final class EditCategoryViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction; the note above the class gives what each value returns.
     */
    public final int mode;
    public final EditCategoryFragment fragment;

    public EditCategoryViewModelSupplier(EditCategoryFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so modes 0
        // and 1 must run while it is attached.
        switch (mode) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                Fragment host = this.fragment;
                Bundle args = host.getArguments();
                // Null arguments mean the screen was opened without any; the code fails at once,
                // naming the fragment in the message, rather than later on a null Bundle.
                if (args != null) {
                    return args;
                }
                throw new IllegalStateException("Fragment " + host + " has null arguments");
        }
    }
}
