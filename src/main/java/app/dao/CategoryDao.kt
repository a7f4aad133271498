/*
 * Runs the category writes and the reads that gather reminders and tasks by category. Each write,
 * and the reminder lookup, is a suspend call that hands a callable to Room's
 * CoroutinesRoom.execute and suspends while Room runs it. Writes pass true, so each runs in its
 * own transaction. loadTasks is a blocking relation helper: the caller fills a map with category
 * ids and empty lists, and it fills those lists in one query or in batches. The lateinit fields
 * must be set before any call, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.dao

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import app.tasks.Category
import app.tasks.Reminder
import app.tasks.Task
import quavono.products.listmaster.data.databases.ListDatabase_Impl
import java.util.concurrent.Callable

/** What TransactionBlock hands to the category reorder; the category DAO is the only one. */
interface ListSource

/**
 * The categories DAO. ListDatabase_Impl fills the four fields; the view models and screens read
 * `database` to build their observed queries with DaoQueryCallable.
 */
class CategoryDao : ListSource {
    lateinit var database: ListDatabase_Impl

    // INSERT OR IGNORE INTO categories
    lateinit var insertAdapter: EntityInsertAdapter

    // UPDATE OR ABORT categories
    lateinit var updateAdapter: EntityUpdateDeleteAdapter

    // DELETE FROM categories; with foreign keys on, the category's tasks and their reminders go too
    lateinit var deleteAdapter: EntityUpdateDeleteAdapter

    suspend fun insert(category: Category) {
        // In this DAO, kind 0 of CategoryWriteCallable inserts, kind 1 deletes and kind 2 updates.
        CoroutinesRoom.execute(database, true, CategoryWriteCallable(this, category, 0))
    }

    // Called by the edit-category screen: writes the changed name or image over the stored row.
    suspend fun update(category: Category) {
        CoroutinesRoom.execute(database, true, CategoryWriteCallable(this, category, 2))
    }

    // Called by the delete dialog once the alarms of the category's reminders are cancelled.
    suspend fun delete(category: Category) {
        CoroutinesRoom.execute(database, true, CategoryWriteCallable(this, category, 1))
    }

    // Saves the order the categories were dragged into, in one transaction.
    suspend fun reorder(categories: ArrayList<Category>) {
        CategoryReorder.reorder(this, categories)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getRemindersByCategoryId(categoryId: Int): List<Reminder> {
        // The subquery turns a category id into its tasks' ids. For example, category 3 yields
        // every reminder whose task belongs to category 3.
        val statement = RoomSQLiteQuery.acquire(
            "select * from reminders where task_id in (select id from tasks where category_id = ?)", 1
        )
        statement.bindLong(1, categoryId.toLong())
        // A single read, so it runs without a transaction.
        return CoroutinesRoom.execute(database, false, DaoQueryCallable(this, statement, 2) as Callable<List<Reminder>>)
    }

    fun loadCategories(categoriesById: LongSparseArray<Category>) {
        // Both loaders pass the map unchanged to the reminder DAO of the same database.
        database.reminderDao.loadCategories(categoriesById)
    }

    fun loadReminders(remindersByTaskId: LongSparseArray<Reminder>) {
        database.reminderDao.loadReminders(remindersByTaskId)
    }

    /** Appends each category's tasks to the list the caller put in the map under its id. */
    @Suppress("UNCHECKED_CAST")
    fun loadTasks(tasksByCategoryId: LongSparseArray<ArrayList<Task>>) {
        // An empty map needs no query, and IN () would not be valid SQL.
        if (tasksByCategoryId.isEmpty) {
            return
        }
        // More than 999 keys would pass SQLite's usual limit on bound parameters. Room's helper
        // splits the keys, for example 2500 ids into batches of 999, 999 and 502, and hands each
        // batch to the adapter.
        if (tasksByCategoryId.size() > 999) {
            recursiveFetchLongSparseArray(tasksByCategoryId, true, DaoCallbackAdapter(this, 0) as (LongSparseArray<ArrayList<Task>>) -> Unit)
            return
        }
        // The columns come in the Task constructor's order, so each row is read by the fixed
        // indexes 0 to 5.
        val sql = StringBuilder("SELECT `id`,`list_id`,`name`,`date_time`,`ticked`,`category_id` FROM `tasks` WHERE `category_id` IN (")
        val count = tasksByCategoryId.size()
        // For three ids this produces IN (?,?,?).
        appendPlaceholders(sql, count)
        sql.append(")")
        val statement = RoomSQLiteQuery.acquire(sql.toString(), count)
        for (i in 0 until count) {
            // SQL parameters count from 1, while keyAt counts from 0.
            statement.bindLong(i + 1, tasksByCategoryId.keyAt(i))
        }
        val cursor = query(database, statement, false, null)
        try {
            val categoryIdIndex = getColumnIndex(cursor, "category_id")
            // Without a category_id column no row can be matched to its list. The lists are left
            // as they were, and the finally block still runs.
            if (categoryIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // A row whose category has no list in the map gets null from get and is skipped.
                // ticked is stored as 1 or 0.
                tasksByCategoryId.get(cursor.getLong(categoryIdIndex))?.add(
                    Task(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getLong(3), cursor.getInt(4) != 0, cursor.getInt(5))
                )
            }
        } finally {
            // Runs on every exit, the early return included, and gives the statement back to
            // Room's pool.
            cursor.close()
            statement.release()
        }
    }
}
