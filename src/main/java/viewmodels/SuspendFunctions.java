package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** The fragment view-model lazy of androidx.fragment (activityViewModels without its sugar). */
public final class SuspendFunctions {

    private SuspendFunctions() {
    }

    public static <VM extends ViewModel> Lazy<VM> createViewModelLazy(final Fragment fragment, final KClass<VM> viewModelClass,
            final Function0<? extends ViewModelStore> storeProducer, final Function0<? extends CreationExtras> extrasProducer,
            final Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /**
     * The same lazy, under the name the tick-list screen calls it by; that Kotlin screen hands in
     * its producers as plain Java Function0 classes.
     */
    @SuppressWarnings("unchecked")
    public static <VM extends ViewModel> Lazy<VM> n(final Fragment fragment, final KClass<VM> viewModelClass,
            final Function0<?> storeProducer, final Function0<?> extrasProducer, final Function0<?> factoryProducer) {
        return createViewModelLazy(fragment, viewModelClass, (Function0<ViewModelStore>) storeProducer,
                (Function0<CreationExtras>) extrasProducer, (Function0<ViewModelProvider.Factory>) factoryProducer);
    }
}
