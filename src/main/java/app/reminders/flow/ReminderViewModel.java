/*
 * View model that exposes a live count of reminders whose time has already passed.
 */
package app.reminders.flow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.room.CoroutinesRoom;
import app.dao.ListQueryCallable;
import app.dao.TaskDao;
import app.reminders.repo.ReminderScheduler;
import androidx.room.RoomSQLiteQuery;

public final class ReminderViewModel extends ViewModel {

    public final ReminderScheduler repository;

    public ReminderViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
    }

    public final LiveData getOverdueReminderCount() {
        final TaskDao taskDao = repository.taskDao;
        // strftime('%s', 'now') gives the current Unix time in seconds, and multiplying by 1000
        // compares it with date_time in milliseconds; for example, 1700 seconds becomes 1700000.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from reminders where date_time < (strftime('%s', 'now') * 1000)", 0);
        final String[] tables = {"reminders"};
        final ListQueryCallable callable = new ListQueryCallable(taskDao, query, 3);
        // Re-emits when the reminders table changes, not as time passes, so a reminder falling due
        // is counted only after the next change to that table.
        return FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(taskDao.database, false, tables, callable));
    }
}
