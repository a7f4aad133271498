/*
 * Gives TaskListDao its coroutine API. The today query becomes an observable Flow, and the three
 * writes go through TaskListTransactions so that the list order changes in the same transaction as
 * the row.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.tasks.TaskList
import kotlinx.coroutines.flow.Flow
import quavono.products.listmaster.data.databases.ListDatabase_Impl
import java.util.concurrent.Callable

/** The suspending and Flow members of TaskListDao, which Java cannot declare. */
abstract class TaskListDaoOps {
    /**
     * Works only when the object is a TaskListDao; otherwise the cast throws ClassCastException.
     */
    private val dao: TaskListDao
        get() = this as TaskListDao

    // The date list made on the same calendar day as `today`, or null; emits again when a list changes.
    @Suppress("UNCHECKED_CAST")
    fun getTodayList(today: Long): Flow<TaskList?> {
        // date_time holds milliseconds, so dividing by 1000 gives the seconds that 'unixepoch'
        // expects, and 'localtime' compares days on the device's clock. When several date lists
        // share a day, the lowest id wins.
        val statement = RoomSQLiteQuery.acquire(
            "select * from task_lists where is_date_list = 1 and date(date_time / 1000, 'unixepoch', 'localtime') = date(? / 1000, 'unixepoch', 'localtime') order by id limit 1",
            1
        )
        statement.bindLong(1, today)
        // Room runs the query again whenever task_lists changes and emits the new result.
        return CoroutinesRoom.createFlow(
            dao.database as ListDatabase_Impl, true, arrayOf("task_lists"), QueryCallable(dao, statement, 3) as Callable<TaskList?>
        )
    }

    // Called with a brand-new list (the Today screen's date list, or a list added by name and priority): inserts it.
    suspend fun insert(list: TaskList) {
        TaskListTransactions.insertList(dao, list)
    }

    // Deletes the list (its tasks and their reminders cascade) and closes the gap it leaves.
    suspend fun delete(list: TaskList) {
        TaskListTransactions.deleteList(dao, list)
    }

    // Writes the changed list (name, priority, archived) and moves the other lists around it.
    suspend fun update(old: TaskList, new: TaskList) {
        TaskListTransactions.updateList(dao, old, new)
    }
}
