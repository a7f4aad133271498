/*
 * A no-argument function that builds a new ViewModelFactory on each invoke, reading the repository
 * through the fragment's current application.
 */
package app.archived;

import androidx.lifecycle.ViewModelProvider;

import app.reminders.flow.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import quavono.products.listmaster.ListMasterApplication;

/**
 * Builds the view model factory for ArchivedListsFragment: kind 0 a TaskListViewModel, any other
 * kind a TaskViewModel, both on the application's repository.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final int kind;
    public final ArchivedListsFragment fragment;

    public ViewModelFactoryProvider(ArchivedListsFragment fragment, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast needs the application to be a ListMasterApplication.
        ListMasterApplication application = (ListMasterApplication) fragment.requireActivity().getApplication();
        // Kind 0 becomes factory code 3, and any other kind becomes code 4. For example, kind 1
        // gives 4.
        return new ViewModelFactory(application.getRepository(), kind == 0 ? 3 : 4);
    }
}
