/*
 * Builds, on each call, a fresh ViewModelFactory over the application's repository. The kind fixed
 * at construction only changes the code passed to that factory.
 */
package quavono.products.listmaster.fragments.categories;

import androidx.lifecycle.ViewModelProvider;

import app.reminders.flow.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import quavono.products.listmaster.ListMasterApplication;

/**
 * The view model factory producer of CategoryTickListFragment: kind 0 builds a TaskViewModel, any other kind
 * a CategoryViewModel, both on the application's repository.
 */
public final class CategoryTickListFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final int kind;
    public final CategoryTickListFragment fragment;

    public CategoryTickListFactoryProducer(CategoryTickListFragment fragment, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The application must be a ListMasterApplication or the cast throws ClassCastException,
        // and requireActivity throws when the fragment is detached.
        ListMasterApplication application = (ListMasterApplication) fragment.requireActivity().getApplication();
        // Kind 0 passes 4 and every other kind passes 1, so one producer class serves both view
        // models.
        return new ViewModelFactory(application.getRepository(), kind == 0 ? 4 : 1);
    }
}
