/*
 * Runs one prepared Room query and turns its cursor into a result, with queryIndex choosing how
 * the rows are read. Indices 0, 1 and 3 return the first column of the first row as an Integer.
 * Index 4 and any index other than 0–7 return a list of Reminder, 5 returns ReminderAndTask pairs,
 * and 2, 6 and 7 return TaskAndCategory entries. The relation cases read the cursor twice inside a
 * transaction: the first pass collects related ids as LongSparseArray keys, TaskDao's loaders fill
 * those maps, and the second pass builds each result from its row and the looked-up values.
 */
package app.dao;

import android.database.Cursor;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.model.ReminderAndTask;
import app.tasks.model.TaskAndCategory;

import quavono.products.listmaster.data.databases.ListDatabase;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListQueryCallable implements Callable {
    /**
     * Selects the branch in call() and also decides in finalize() whether sqlQuery still needs
     * releasing; the two switches must stay in step.
     */
    public final int queryIndex;
    public final TaskDao taskDao;
    /**
     * Owned by this object: released at the end of call() for 4, 5 and the default, and in
     * finalize() for every other index.
     */
    public final RoomSQLiteQuery sqlQuery;

    /**
     * The argument order (dao, query, index) differs from the field order, so callers must pass
     * the index last.
     */
    public ListQueryCallable(TaskDao taskDao, RoomSQLiteQuery sqlQuery, int queryIndex) {
        this.queryIndex = queryIndex;
        this.taskDao = taskDao;
        this.sqlQuery = sqlQuery;
    }

    /**
     * Every branch closes its cursor in a finally block, so the cursor is closed whether reading
     * returns normally or throws.
     */
    @Override
    public final Object call() {
        switch (this.queryIndex) {
            case 0: {
                Cursor cursor = DBUtil.query(this.taskDao.database, this.sqlQuery, false, null);
                try {
                    // An empty result gives 0; otherwise the first column of the first row is
                    // returned, so a single row holding 7 yields 7. Both arms end up as an
                    // Integer, so this branch never returns null.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                }
            }
            // Reads the result exactly as case 0 does.
            case 1: {
                Cursor cursor = DBUtil.query(this.taskDao.database, this.sqlQuery, false, null);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                }
            }
            // The third argument to DBUtil.query is true only in the cases run between
            // beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only
            // after every row has been read, and endTransaction() runs even when reading throws.
            case 2: {
                // Task rows are returned with their category and reminder, gathered with two extra
                // queries run inside the same transaction as the main one.
                final TaskDao taskDao = this.taskDao;
                final ListDatabase listDatabase = taskDao.database;
                listDatabase.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(listDatabase, this.sqlQuery, true, null);
                    try {
                        // A missing column throws here, before any row is read;
                        // setTransactionSuccessful() is then skipped, and both finally blocks
                        // still run.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int tickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticked");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        // The values start as null and only the keys matter at first; duplicate
                        // ids collapse, so rows with category_id 3, 3 and 5 leave just the keys 3
                        // and 5.
                        final LongSparseArray<Category> categoriesById = new LongSparseArray<>();
                        final LongSparseArray<Reminder> remindersByTaskId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            categoriesById.put(cursor.getLong(categoryIdIndex), null);
                            remindersByTaskId.put(cursor.getLong(idIndex), null);
                        }
                        // Rewinds to before the first row; without it, the second moveToNext()
                        // loop would find the cursor already past the end and build nothing.
                        cursor.moveToPosition(-1);
                        // These calls replace the null values in place with loaded rows; ids with
                        // no matching row keep null.
                        taskDao.loadCategories(categoriesById);
                        taskDao.loadReminders(remindersByTaskId);
                        // The row count is only a capacity hint; the list grows by one entry for
                        // each row in the second pass.
                        final ArrayList result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // ticked is stored as an integer, and any nonzero value becomes true.
                            // The category and reminder are looked up with the same keys collected
                            // in the first pass, so either can be null.
                            result.add(new TaskAndCategory(new Task(cursor.getInt(idIndex), cursor.getInt(listIdIndex), cursor.getString(nameIndex), cursor.getLong(dateTimeIndex), cursor.getInt(tickedIndex) != 0, cursor.getInt(categoryIdIndex)), categoriesById.get(cursor.getLong(categoryIdIndex)), remindersByTaskId.get(cursor.getLong(idIndex))));
                        }
                        listDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    listDatabase.endTransaction();
                }
            }
            case 3: {
                Cursor cursor = DBUtil.query(this.taskDao.database, this.sqlQuery, false, null);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                // Reads reminders in a single pass with no transaction and no related lookups.
                final ListDatabase_Impl database = this.taskDao.database;
                final RoomSQLiteQuery sqlQuery = this.sqlQuery;
                final Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    final int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
                    final int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    final int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    final int alarmDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_duration");
                    final ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // message and alarm_duration are checked for SQL NULL first and kept as
                        // null rather than read as an empty string or 0.
                        result.add(new Reminder(cursor.getInt(taskIdIndex), cursor.getLong(dateTimeIndex), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(alarmDurationIndex) ? null : Integer.valueOf(cursor.getInt(alarmDurationIndex))));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Runs after close() even if reading throws, which is why finalize() skips
                    // this index.
                    sqlQuery.release();
                }
            }
            // Reminders are paired with their task, loaded by task_id in a second query inside the
            // same transaction.
            case 5: {
                final RoomSQLiteQuery sqlQuery = this.sqlQuery;
                final TaskDao taskDao = this.taskDao;
                final ListDatabase listDatabase = taskDao.database;
                listDatabase.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(listDatabase, sqlQuery, true, null);
                    try {
                        int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int alarmDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_duration");
                        // Keyed by task_id; many reminders for one task share a single key and
                        // therefore one loaded Task.
                        final LongSparseArray<Task> tasksById = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            tasksById.put(cursor.getLong(taskIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Fills tasksById in place; a task_id with no row in tasks keeps a null
                        // value.
                        taskDao.loadTasks(tasksById);
                        final ArrayList result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final int taskId = cursor.getInt(taskIdIndex);
                            final long dateTime = cursor.getLong(dateTimeIndex);
                            String message;
                            if (cursor.isNull(messageIndex)) {
                                message = null;
                            } else {
                                message = cursor.getString(messageIndex);
                            }
                            // Like message, a NULL alarm_duration stays null instead of becoming
                            // 0.
                            final boolean durationIsNull = cursor.isNull(alarmDurationIndex);
                            Integer alarmDuration;
                            if (durationIsNull) {
                                alarmDuration = null;
                            } else {
                                alarmDuration = cursor.getInt(alarmDurationIndex);
                            }
                            final Reminder reminder = new Reminder(taskId, dateTime, message, alarmDuration);
                            // Null when loadTasks found no task with this id.
                            final Task task = tasksById.get(cursor.getLong(taskIdIndex));
                            result.add(new ReminderAndTask(reminder, task));
                        }
                        listDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                        // Here the query is released before endTransaction(), because this finally
                        // block is nested inside the transaction's.
                        sqlQuery.release();
                    }
                } finally {
                    listDatabase.endTransaction();
                }
            }
            // Same reading as case 2: tasks with their category and reminder, inside one
            // transaction.
            case 6: {
                final TaskDao taskDao = this.taskDao;
                final ListDatabase listDatabase = taskDao.database;
                listDatabase.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(listDatabase, this.sqlQuery, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int tickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticked");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        final LongSparseArray<Category> categoriesById = new LongSparseArray<>();
                        final LongSparseArray<Reminder> remindersByTaskId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            categoriesById.put(cursor.getLong(categoryIdIndex), null);
                            remindersByTaskId.put(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        taskDao.loadCategories(categoriesById);
                        taskDao.loadReminders(remindersByTaskId);
                        final ArrayList result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            result.add(new TaskAndCategory(new Task(cursor.getInt(idIndex), cursor.getInt(listIdIndex), cursor.getString(nameIndex), cursor.getLong(dateTimeIndex), cursor.getInt(tickedIndex) != 0, cursor.getInt(categoryIdIndex)), categoriesById.get(cursor.getLong(categoryIdIndex)), remindersByTaskId.get(cursor.getLong(idIndex))));
                        }
                        listDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    listDatabase.endTransaction();
                }
            }
            // Same reading as case 2 as well, for the query passed in with index 7.
            case 7: {
                final TaskDao taskDao = this.taskDao;
                final ListDatabase listDatabase = taskDao.database;
                listDatabase.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(listDatabase, this.sqlQuery, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int tickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticked");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        final LongSparseArray<Category> categoriesById = new LongSparseArray<>();
                        final LongSparseArray<Reminder> remindersByTaskId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            categoriesById.put(cursor.getLong(categoryIdIndex), null);
                            remindersByTaskId.put(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        taskDao.loadCategories(categoriesById);
                        taskDao.loadReminders(remindersByTaskId);
                        final ArrayList result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            result.add(new TaskAndCategory(new Task(cursor.getInt(idIndex), cursor.getInt(listIdIndex), cursor.getString(nameIndex), cursor.getLong(dateTimeIndex), cursor.getInt(tickedIndex) != 0, cursor.getInt(categoryIdIndex)), categoriesById.get(cursor.getLong(categoryIdIndex)), remindersByTaskId.get(cursor.getLong(idIndex))));
                        }
                        listDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    listDatabase.endTransaction();
                }
            }
            // Reached for any index outside 0–7, including negative ones, and reads rows exactly
            // as case 4 does.
            default: {
                final ListDatabase_Impl database = this.taskDao.database;
                final RoomSQLiteQuery sqlQuery = this.sqlQuery;
                final Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    final int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
                    final int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    final int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    final int alarmDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_duration");
                    final ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new Reminder(cursor.getInt(taskIdIndex), cursor.getLong(dateTimeIndex), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(alarmDurationIndex) ? null : Integer.valueOf(cursor.getInt(alarmDurationIndex))));
                    }
                    return result;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }
    }

    // Queries not released inside call() are released here
    @Override
    public void finalize() throws Throwable {
        // call() never runs sqlQuery.release() for these indices, so this is the only place it runs for
        // them. For 4, 5 and the default, call() already runs it in its finally block.
        switch (this.queryIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
                this.sqlQuery.release();
                return;
            // Only indices 0, 1, 2, 3, 6 and 7 return above without calling super.finalize();
            // every other index goes through it.
            default:
                super.finalize();
        }
    }
}
