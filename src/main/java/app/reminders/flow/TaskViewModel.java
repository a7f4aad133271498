/*
 * View model for tasks. getTasksByList reads one list's tasks as LiveData from a Room flow. Each
 * writer launches its own job object in viewModelScope through JobLauncher with the same trailing
 * arguments. Only addTaskWithCategory returns the resulting Job; the other writers discard it.
 * insertTask and updateTask both end in a TaskRescheduleAction.
 */
package app.reminders.flow;

import app.coroutine.JobLauncher;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.room.CoroutinesRoom;
import app.dao.ListQueryCallable;
import app.dao.TaskDao;
import app.tasks.model.TaskAndCategory;
import app.reminders.repo.ReminderScheduler;
import androidx.room.RoomSQLiteQuery;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.TaskList;

public final class TaskViewModel extends ViewModel {

    public final ReminderScheduler repository;

    public TaskViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
    }

    /** The scheduler that the task jobs (the *RescheduleAction classes) run against. */
    public final ReminderScheduler getScheduler() {
        return this.repository;
    }

    public final void deleteTask(Task task) {
        JobLauncher.launch(ViewModelKt.getViewModelScope(this), null, new RemoveRecordJob(this, task, null), 3);
    }

    public final void deleteTaskList(TaskList taskList) {
        // A whole list is deleted through ListRescheduleAction, not RemoveRecordJob.
        JobLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ListRescheduleAction(this, taskList, null), 3);
    }

    public final LiveData getTasksByList(int listId, boolean completed) {
        final TaskDao taskDao = this.repository.taskDao;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tasks where list_id = ? and ticked = ?", 2);
        query.bindLong(1, listId);
        // completed is compared with the integer ticked column, so true binds 1 and false binds 0.
        query.bindLong(2, (long) (completed ? 1 : 0));
        // Lists categories and reminders besides tasks, so the result also refreshes when either
        // of those changes.
        final String[] tables = {"categories", "reminders", "tasks"};
        final ListQueryCallable callable = new ListQueryCallable(taskDao, query, 2);
        // true runs this query inside a transaction.
        return FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(taskDao.database, true, tables, callable));
    }

    public final void updateTask(final Reminder reminder, final Task task) {
        // The job receives task before reminder, the reverse of this method's parameter order.
        JobLauncher.launch(ViewModelKt.getViewModelScope(this), null, new TaskRescheduleAction(this, task, reminder, null), 3);
    }

    /**
     * Unlike the other writers here, this hands the Job from JobLauncher.launch back to the caller.
     */
    public final Job addTaskWithCategory(TaskAndCategory taskAndCategory) {
        return JobLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ReminderRescheduleAction(this, taskAndCategory, null), 3);
    }

    /**
     * Stores a new task (and its reminder) through updateTask.
     */
    public final void insertTask(final Reminder reminder, final Task task) {
        updateTask(reminder, task);
    }
}
