/*
 * Room data-access object for tasks and reminders. It holds the database, the insert and
 * update/delete adapters and the shared delete-reminders statement, and it provides three batch
 * loaders that ListQueryCallable calls between its two cursor passes. Each loader takes a
 * LongSparseArray whose keys are the wanted ids, fetches them with one IN query, and stores each
 * found row as the value for its key. Key sets larger than 999 go instead through RelationUtil,
 * with a TaskDaoCallbackAdapter tagged 0, 1 or 2.
 */
package app.dao;

import android.database.Cursor;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

public final class TaskDao extends TaskDaoOps {
    /**
     * Read directly by ListQueryCallable and PinUpdateCallable, which run their queries and
     * transactions on it.
     */
    public final ListDatabase_Impl database;
    public final EntityInsertAdapter taskInsertAdapter;
    public final EntityInsertAdapter reminderInsertAdapter;
    public final EntityUpdateDeleteAdapter taskDeleteAdapter;
    public final EntityUpdateDeleteAdapter taskUpdateAdapter;
    public final EntityUpdateDeleteAdapter reminderUpdateAdapter;
    public final PinStatement deleteRemindersStatement;

    public TaskDao(final ListDatabase_Impl database) {
        this.database = database;
        this.taskInsertAdapter = new EntityInsertAdapter(database, 1);
        this.reminderInsertAdapter = new EntityInsertAdapter(database, 2);
        this.taskDeleteAdapter = new EntityUpdateDeleteAdapter(database, 2);
        this.taskUpdateAdapter = new EntityUpdateDeleteAdapter(database, 3);
        this.reminderUpdateAdapter = new EntityUpdateDeleteAdapter(database, 4);
        // Index 0 gives "delete from reminders where task_id = ?", which PinUpdateCallable's
        // default branch binds and runs.
        this.deleteRemindersStatement = new PinStatement(database, 0);
    }

    /**
     * Only the keys are inputs; the values are overwritten in place, and ids with no category row
     * keep whatever value they already had.
     */
    public final void loadCategories(final LongSparseArray<Category> categoriesById) {
        // An empty key set runs no query at all.
        if (categoriesById.isEmpty()) {
            return;
        }
        // Key sets above 999 entries are fetched in chunks
        if (categoriesById.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(categoriesById, false, new TaskDaoCallbackAdapter(this, 0));
            return;
        }
        final StringBuilder sql = new StringBuilder("SELECT `id`,`name`,`img_url`,`priority` FROM `categories` WHERE `id` IN (");
        final int size = categoriesById.size();
        // Adds one placeholder for each key; three keys give "... IN (?,?,?)".
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), size);
        int argIndex = 1;
        for (int i = 0; i < categoriesById.size(); ++i) {
            // Binding starts at 1, and keyAt walks the keys in the array's ascending key order, so
            // each key fills the next placeholder.
            statement.bindLong(argIndex, categoriesById.keyAt(i));
            ++argIndex;
        }
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            // If the result has no id column, nothing is stored; the finally block still closes
            // the cursor.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                // Skips any row whose id was not asked for, so only requested keys gain values.
                if (categoriesById.containsKey(id)) {
                    // Columns are read by their position in the SELECT list (id 0, name 1, img_url
                    // 2, priority 3), so changing that SQL means changing these indices as well.
                    final Category category = new Category(cursor.getInt(0), cursor.getInt(3), cursor.getString(1), cursor.getString(2));
                    categoriesById.put(id, category);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same pattern as loadCategories, keyed by task_id. When several reminders share a task_id,
     * each put replaces the earlier one, so the last row read wins.
     */
    public final void loadReminders(final LongSparseArray<Reminder> remindersByTaskId) {
        if (remindersByTaskId.isEmpty()) {
            return;
        }
        if (remindersByTaskId.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(remindersByTaskId, false, new TaskDaoCallbackAdapter(this, 1));
            return;
        }
        final StringBuilder sql = new StringBuilder("SELECT `task_id`,`date_time`,`message`,`alarm_duration` FROM `reminders` WHERE `task_id` IN (");
        final int size = remindersByTaskId.size();
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), size);
        int argIndex = 1;
        for (int i = 0; i < remindersByTaskId.size(); ++i) {
            statement.bindLong(argIndex, remindersByTaskId.keyAt(i));
            ++argIndex;
        }
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int taskIdIndex = CursorUtil.getColumnIndex(cursor, "task_id");
            if (taskIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                final long taskId = cursor.getLong(taskIdIndex);
                if (remindersByTaskId.containsKey(taskId)) {
                    // message and alarm_duration may be NULL and stay null; task_id and date_time
                    // are read directly.
                    final Reminder reminder = new Reminder(cursor.getInt(0), cursor.getLong(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getInt(3));
                    remindersByTaskId.put(taskId, reminder);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same pattern as loadCategories for rows of tasks, keyed by task id.
     */
    public final void loadTasks(final LongSparseArray<Task> tasksById) {
        if (tasksById.isEmpty()) {
            return;
        }
        if (tasksById.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(tasksById, false, new TaskDaoCallbackAdapter(this, 2));
            return;
        }
        final StringBuilder sql = new StringBuilder("SELECT `id`,`list_id`,`name`,`date_time`,`ticked`,`category_id` FROM `tasks` WHERE `id` IN (");
        final int size = tasksById.size();
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), size);
        int argIndex = 1;
        for (int i = 0; i < tasksById.size(); ++i) {
            statement.bindLong(argIndex, tasksById.keyAt(i));
            ++argIndex;
        }
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                if (tasksById.containsKey(id)) {
                    // Columns follow the SELECT order; a nonzero ticked value becomes true.
                    final Task task = new Task(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getLong(3), cursor.getInt(4) != 0, cursor.getInt(5));
                    tasksById.put(id, task);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
