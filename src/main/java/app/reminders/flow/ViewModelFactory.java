/*
 * ViewModelProvider factory that builds the one view model type chosen by kind and passes each
 * instance the same ReminderScheduler. The requested class is checked against that type before a
 * new instance is returned.
 */
package app.reminders.flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.reminders.repo.ReminderScheduler;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    // Selects which view model this factory creates.
    public final int kind;
    /**
     * Shared by every view model this factory creates.
     */
    public final ReminderScheduler repository;

    public ViewModelFactory(final ReminderScheduler repository, final int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final ViewModel create(final Class cls) {
        // kinds 0 to 3 map to the cases below, and every other value falls through to
        // TaskViewModel.
        switch (kind) {
            case 0:
                // isAssignableFrom accepts the exact class or any supertype, so ViewModel.class
                // passes; for example, kind 1 asked for TaskViewModel.class throws
                // IllegalArgumentException.
                if (!cls.isAssignableFrom(RepositoryViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new RepositoryViewModel(this.repository);
            case 1:
                if (!cls.isAssignableFrom(CategoryViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new CategoryViewModel(this.repository);
            case 2:
                if (!cls.isAssignableFrom(ReminderViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new ReminderViewModel(this.repository);
            case 3:
                if (!cls.isAssignableFrom(TaskListViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new TaskListViewModel(this.repository);
            default:
                if (!cls.isAssignableFrom(TaskViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new TaskViewModel(this.repository);
        }
    }
}
