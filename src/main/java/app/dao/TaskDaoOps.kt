/*
 * Holds TaskDao's suspending calls. Each builds a statement or wraps its argument in a callable,
 * then suspends in CoroutinesRoom.execute until Room has run it. The writes and the
 * reminder-with-task read pass true and run in a transaction; the two plain reminder reads do not.
 * The kind given to a callable picks its operation, so methods that pass the same callable and
 * kind do the same work.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.tasks.Reminder
import app.tasks.Task
import app.tasks.model.ReminderAndTask
import java.util.concurrent.Callable

/**
 * The suspending members of TaskDao (the tasks and reminders DAO), which Java cannot declare. Each
 * runs one of the DAO's callables through Room's coroutine support.
 */
@Suppress("UNCHECKED_CAST")
abstract class TaskDaoOps {
    /**
     * Works only when the object is a TaskDao; any other subclass throws ClassCastException on
     * first use.
     */
    private val dao: TaskDao
        get() = this as TaskDao

    // Every reminder with its task.
    suspend fun getRemindersWithTasks(): List<ReminderAndTask> {
        // acquire's second argument is the number of ? parameters: 0 here, 1 in the list query.
        val statement = RoomSQLiteQuery.acquire("select * from reminders", 0)
        // The transaction means the reminder rows and whatever the callable reads for them come
        // from one snapshot.
        return CoroutinesRoom.execute(dao.database, true, ListQueryCallable(dao, statement, 5) as Callable<List<ReminderAndTask>>)
    }

    suspend fun getAllReminders(): List<Reminder> {
        val statement = RoomSQLiteQuery.acquire("select * from reminders", 0)
        return CoroutinesRoom.execute(dao.database, false, ListQueryCallable(dao, statement, 4) as Callable<List<Reminder>>)
    }

    suspend fun getRemindersByListId(listId: Int): List<Reminder> {
        // For example, listId 5 yields the reminders of every task whose list_id is 5.
        val statement = RoomSQLiteQuery.acquire(
            "select * from reminders where task_id in (select id from tasks where list_id = ?)", 1
        )
        statement.bindLong(1, listId.toLong())
        return CoroutinesRoom.execute(dao.database, false, ListQueryCallable(dao, statement, 4) as Callable<List<Reminder>>)
    }

    // A ticked task loses its reminder: this deletes the reminder of the task.
    suspend fun deleteReminderByTaskId(taskId: Int) {
        CoroutinesRoom.execute(dao.database, true, PinUpdateCallable(dao, taskId, 2) as Callable<Any>)
    }

    suspend fun deleteReminder(taskId: Int) {
        // Same callable, kind and key as deleteReminderByTaskId, so the two calls do the same
        // thing.
        CoroutinesRoom.execute(dao.database, true, PinUpdateCallable(dao, taskId, 2) as Callable<Any>)
    }

    // Inserts the reminder (kept as it is when the task already has one).
    suspend fun insertReminder(reminder: Reminder) {
        CoroutinesRoom.execute(dao.database, true, ReminderWriteCallable(dao, reminder, 1))
    }

    suspend fun saveReminder(reminder: Reminder) {
        // Same callable and kind as insertReminder.
        CoroutinesRoom.execute(dao.database, true, ReminderWriteCallable(dao, reminder, 1))
    }

    suspend fun updateReminder(reminder: Reminder) {
        // Kind 0 updates the reminder; the two insert calls above use kind 1.
        CoroutinesRoom.execute(dao.database, true, ReminderWriteCallable(dao, reminder, 0))
    }

    // Writes the changed task (its tick, name or category) over the stored row.
    suspend fun updateTask(task: Task) {
        // Kind 1 updates the task; kind 3 inserts and returns the id, kind 2 inserts without one,
        // and kind 0 deletes.
        CoroutinesRoom.execute(dao.database, true, TaskWriteCallable(dao, task, 1))
    }

    // Inserts a new task and returns its row id.
    suspend fun insertTask(task: Task): Long =
        CoroutinesRoom.execute(dao.database, true, TaskWriteCallable(dao, task, 3)) as Long

    // Called for a new task without a reminder: it inserts the task.
    suspend fun addTask(task: Task) {
        CoroutinesRoom.execute(dao.database, true, TaskWriteCallable(dao, task, 2))
    }

    suspend fun deleteTask(task: Task) {
        CoroutinesRoom.execute(dao.database, true, TaskWriteCallable(dao, task, 0))
    }
}
