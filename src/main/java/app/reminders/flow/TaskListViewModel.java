/*
 * View model for task lists. getTaskList reads one list as LiveData from a Room flow, re-emitting
 * on changes to task_lists. updateTaskList and insertTaskList launch jobs in viewModelScope
 * through JobLauncher and return nothing, so callers get no handle to await or cancel them.
 */
package app.reminders.flow;

import app.coroutine.JobLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;
import androidx.room.CoroutinesRoom;
import app.dao.QueryCallable;
import app.dao.TaskListDao;
import app.reminders.repo.ReminderScheduler;
import androidx.room.RoomSQLiteQuery;
import app.tasks.TaskList;

public final class TaskListViewModel extends ViewModel {

    public final ReminderScheduler repository;

    public TaskListViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
    }

    public final LiveData getTaskList(int id) {
        final TaskListDao taskListDao = repository.taskListDao;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from task_lists where id = ?", 1);
        query.bindLong(1, id);
        final String[] tables = {"task_lists"};
        // Each call acquires its own query and builds its own flow.
        final QueryCallable callable = new QueryCallable(taskListDao, query, 4);
        return FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) taskListDao.database, false, tables, callable));
    }

    public final void updateTaskList(TaskList oldList, TaskList taskList) {
        // Both the old and the new list go to MoveItemJob, which is launched in this view model's
        // scope.
        JobLauncher.launch(ViewModelKt.getViewModelScope(this), null, new MoveItemJob(this, oldList, taskList, null), 3);
    }

    /**
     * Stores a new list. ClearTableJob runs taskListDao.insert(TaskList), which inserts the list
     * (after making room at its pinned slot).
     */
    public final void insertTaskList(TaskList taskList) {
        JobLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ClearTableJob(this, taskList, null), 3);
    }
}
