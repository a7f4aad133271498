/*
 * Each instance is a no-argument function that reads from the fragment's host activity only when
 * invoked. It must therefore be called while the fragment is attached, because requireActivity
 * throws IllegalStateException otherwise. Kinds 0, 2 and 4 behave identically, as do kinds 1, 3
 * and every other kind. Sharing the activity's store lets view models live with the activity
 * rather than the fragment.
 */
package app.factories;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelStore;

import quavono.products.listmaster.fragments.today.TodayFragment;

// Supplies activity-scoped ViewModel values: even kinds the store, odd kinds its default creation extras.
public final class TodayOwnerLambda extends Lambda implements Function0 {
  public final int kind;

  public final TodayFragment fragment;

  public TodayOwnerLambda(TodayFragment fragment, int kind) {
    super(0);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    ViewModelStore viewModelStore;
    switch (this.kind) {
      case 0:
        viewModelStore = fragment.requireActivity().getViewModelStore();
        // A null store from getViewModelStore fails this check with NullPointerException, quoting
        // the expression text.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
      case 1:
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
      case 2:
        viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
      case 3:
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
      case 4:
        viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
      default:
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
  }
}
