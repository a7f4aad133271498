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

/**
 * Fills key maps with related rows for ListQueryCallable; only keys already present in the map
 * receive a value.
 */
public final class TaskDao extends TaskDaoOps {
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
        this.deleteRemindersStatement = new PinStatement(database, 0);
    }

    public final void loadCategories(final LongSparseArray<Category> longKeyMap) {
        // With no keys there is nothing to look up, so no query is run.
        if (longKeyMap.isEmpty()) {
            return;
        }
        // Key sets above 999 entries are fetched in chunks
        if (longKeyMap.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(longKeyMap, false, new TaskDaoCallbackAdapter(this, 0));
            return;
        }
        final StringBuilder sql = new StringBuilder("SELECT `id`,`name`,`img_url`,`priority` FROM `categories` WHERE `id` IN (");
        final int size = longKeyMap.size();
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        // size is passed as the argument count, and the loop binds exactly that many values at
        // positions starting from 1. For example, three keys bind at 1, 2 and 3.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql.toString(), size);
        int n = 1;
        for (int i = 0; i < longKeyMap.size(); ++i) {
            acquire.bindLong(n, longKeyMap.keyAt(i));
            ++n;
        }
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            // With no id column no row can be matched. The cursor is still closed in finally.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndex);
                if (longKeyMap.containsKey(long1)) {
                    // Column positions follow the SELECT order (0 id, 1 name, 2 img_url, 3
                    // priority), which differs from the constructor's argument order.
                    final Category category = new Category(query.getInt(0), query.getInt(3), query.getString(1), query.getString(2));
                    longKeyMap.put(long1, category);
                }
            }
        } finally {
            query.close();
        }
    }

    public final void loadReminders(final LongSparseArray<Reminder> longKeyMap) {
        if (longKeyMap.isEmpty()) {
            return;
        }
        if (longKeyMap.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(longKeyMap, false, new TaskDaoCallbackAdapter(this, 1));
            return;
        }
        final StringBuilder sql = new StringBuilder("SELECT `task_id`,`date_time`,`message`,`alarm_duration` FROM `reminders` WHERE `task_id` IN (");
        final int size = longKeyMap.size();
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql.toString(), size);
        int n = 1;
        for (int i = 0; i < longKeyMap.size(); ++i) {
            acquire.bindLong(n, longKeyMap.keyAt(i));
            ++n;
        }
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "task_id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndex);
                if (longKeyMap.containsKey(long1)) {
                    // Positions 2 and 3 (message, alarm_duration) may be NULL and then stay null.
                    final Reminder reminder = new Reminder(query.getInt(0), query.getLong(1), query.isNull(2) ? null : query.getString(2), query.isNull(3) ? null : query.getInt(3));
                    longKeyMap.put(long1, reminder);
                }
            }
        } finally {
            query.close();
        }
    }

    public final void loadTasks(final LongSparseArray<Task> longKeyMap) {
        if (longKeyMap.isEmpty()) {
            return;
        }
        if (longKeyMap.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(longKeyMap, false, new TaskDaoCallbackAdapter(this, 2));
            return;
        }
        final StringBuilder sql = new StringBuilder("SELECT `id`,`list_id`,`name`,`date_time`,`ticked`,`category_id` FROM `tasks` WHERE `id` IN (");
        final int size = longKeyMap.size();
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql.toString(), size);
        int n = 1;
        for (int i = 0; i < longKeyMap.size(); ++i) {
            acquire.bindLong(n, longKeyMap.keyAt(i));
            ++n;
        }
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndex);
                if (longKeyMap.containsKey(long1)) {
                    // Positions follow the SELECT order. ticked at position 4 reads true for any
                    // non-zero value.
                    final Task task = new Task(query.getInt(0), query.getInt(1), query.getString(2), query.getLong(3), query.getInt(4) != 0, query.getInt(5));
                    longKeyMap.put(long1, task);
                }
            }
        } finally {
            query.close();
        }
    }
}
