package app.reminders.flow;

import U3.w_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.W_2;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;
import common.ChunkedQuery;
import app.dao.QueryCallable;
import app.dao.TaskListDao;
import app.reminders.repo.ReminderScheduler;
import sql.RoomSqlQuery;
import app.tasks.TaskList;

public final class TaskListViewModel extends ViewModel {

    public final ReminderScheduler repository;

    public TaskListViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
    }

    /**
     * Follows a single task list row and watches only task_lists, so changes to other tables do
     * not re-run it.
     */
    public final androidx.lifecycle.i getTaskList(int i) {
        final TaskListDao taskListDao = repository.taskListDao;
        final RoomSqlQuery query = RoomSqlQuery.acquire("select * from task_lists where id = ?", 1);
        query.bindLong(1, i);
        final String[] tables = {"task_lists"};
        final QueryCallable callable = new QueryCallable(taskListDao, query, 4);
        return W_2.b(ChunkedQuery.createFlow((ListDatabase_Impl) taskListDao.database, false, tables, callable));
    }

    public final void updateTaskList(TaskList oldList, TaskList taskList) {
        // MoveItemJob receives both the previous and the updated list; the returned value is
        // discarded.
        w_2.n(W_2.j(this), null, new MoveItemJob(this, oldList, taskList, null), 3);
    }
}
