/*
 * View model whose only state is the ReminderScheduler that ViewModelFactory passes in for kind 0.
 */
package app.reminders.flow;

import androidx.lifecycle.ViewModel;
import app.reminders.repo.ReminderScheduler;

public final class RepositoryViewModel extends ViewModel {

    public final ReminderScheduler repository;

    public RepositoryViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
    }
}
