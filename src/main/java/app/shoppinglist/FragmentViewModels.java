/*
 * Bridges Java callers to androidx's fragment view-model lazy. Producers typed only as Function0
 * are cast to the store, extras and factory producer types the library expects.
 */
package app.shoppinglist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** The fragment view-model lazy of androidx.fragment for producers typed only as Function0. */
public final class FragmentViewModels {

    private FragmentViewModels() {
    }

    /**
     * FragmentViewModelLazyKt.createViewModelLazy for ShoppingListFragment, whose producers are
     * plain Java Function0 classes.
     */
    @SuppressWarnings("unchecked")
    public static <VM extends ViewModel> Lazy<VM> createViewModelLazy(final Fragment fragment, final KClass<VM> viewModelClass,
            final Function0<?> storeProducer, final Function0<?> extrasProducer, final Function0<?> factoryProducer) {
        // These generic casts are erased and so unchecked at runtime. A producer returning the
        // wrong type fails with ClassCastException only when the lazy is first read, and the view
        // model is created at that moment.
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, (Function0<ViewModelStore>) storeProducer,
                (Function0<CreationExtras>) extrasProducer, (Function0<ViewModelProvider.Factory>) factoryProducer);
    }
}
