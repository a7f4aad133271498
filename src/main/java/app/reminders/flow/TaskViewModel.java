package app.reminders.flow;

import U3.V;
import U3.w_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.W_2;
import common.ChunkedQuery;
import app.dao.ListQueryCallable;
import app.dao.TaskDao;
import app.tasks.model.TaskAndCategory;
import app.reminders.repo.ReminderScheduler;
import sql.RoomSqlQuery;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.TaskList;

public final class TaskViewModel extends ViewModel {

    public final ReminderScheduler repository;

    public TaskViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
    }

    public final void deleteTask(Task task) {
        w_2.n(W_2.j(this), null, new RemoveRecordJob(this, task, null), 3);
    }

    /**
     * Deleting a list goes through ListRescheduleAction, not RemoveRecordJob.
     */
    public final void deleteTaskList(TaskList taskList) {
        w_2.n(W_2.j(this), null, new ListRescheduleAction(this, taskList, null), 3);
    }

    public final androidx.lifecycle.i getTasksByList(int listId, boolean completed) {
        final TaskDao taskDao = this.repository.taskDao;
        // Filters by list and by ticked, bound as 1 for completed and 0 otherwise; categories and
        // reminders are watched too, so edits there re-run it.
        final RoomSqlQuery query = RoomSqlQuery.acquire("select * from tasks where list_id = ? and ticked = ?", 2);
        query.bindLong(1, listId);
        query.bindLong(2, (long) (completed ? 1 : 0));
        final String[] tables = {"categories", "reminders", "tasks"};
        final ListQueryCallable callable = new ListQueryCallable(taskDao, query, 2);
        return W_2.b(ChunkedQuery.createFlow(taskDao.database, true, tables, callable));
    }

    /**
     * Parameters come as reminder then task, but TaskRescheduleAction takes the task first.
     */
    public final void updateTask(final Reminder reminder, final Task task) {
        w_2.n(W_2.j(this), null, new TaskRescheduleAction(this, task, reminder, null), 3);
    }

    /**
     * Unlike the other writers here, this hands the V from w_2.n back to the caller.
     */
    public final V addTaskWithCategory(TaskAndCategory taskAndCategory) {
        return w_2.n(W_2.j(this), null, new ReminderRescheduleAction(this, taskAndCategory, null), 3);
    }
}
