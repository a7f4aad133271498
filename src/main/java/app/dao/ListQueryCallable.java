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

/**
 * Runs one read on sqlQuery, picked by queryIndex. 0, 1 and 3 return the first column of the first
 * row as an Integer. 2, 6 and 7 return TaskAndCategory lists, 5 returns ReminderAndTask lists, and
 * 4 and any other index return Reminder lists.
 */
public final class ListQueryCallable implements Callable {
    public final int queryIndex;
    public final TaskDao taskDao;
    public final RoomSQLiteQuery sqlQuery;

    public ListQueryCallable(TaskDao taskDao, RoomSQLiteQuery sqlQuery, int queryIndex) {
        this.queryIndex = queryIndex;
        this.taskDao = taskDao;
        this.sqlQuery = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.queryIndex) {
            case 0: {
                Cursor query = DBUtil.query(this.taskDao.database, this.sqlQuery, false, null);
                try {
                    // An empty result gives 0 rather than null, so these indices never return
                    // null.
                    return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
                } finally {
                    query.close();
                }
            }
            case 1: {
                Cursor query2 = DBUtil.query(this.taskDao.database, this.sqlQuery, false, null);
                try {
                    return query2.moveToFirst() ? Integer.valueOf(query2.getInt(0)) : 0;
                } finally {
                    query2.close();
                }
            }
            // The third argument to DBUtil.query is true only in the cases run between
            // beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only
            // after every row has been read, and endTransaction() runs even when reading throws.
            case 2: {
                final TaskDao taskDao = this.taskDao;
                final ListDatabase listDatabase = taskDao.database;
                listDatabase.beginTransaction();
                try {
                    Cursor query3 = DBUtil.query(listDatabase, this.sqlQuery, true, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query3, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query3, "list_id");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "date_time");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "ticked");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query3, "category_id");
                        final LongSparseArray<Category> longKeyMap = new LongSparseArray<>();
                        final LongSparseArray<Reminder> longKeyMap2 = new LongSparseArray<>();
                        // First pass: gather each row's category_id and id as keys, so related
                        // categories and reminders are loaded in batches rather than once per row.
                        while (query3.moveToNext()) {
                            longKeyMap.put(query3.getLong(columnIndexOrThrow6), null);
                            longKeyMap2.put(query3.getLong(columnIndexOrThrow), null);
                        }
                        // Rewinding to -1 makes the next moveToNext land on the first row. Without
                        // it the second loop would see no rows.
                        query3.moveToPosition(-1);
                        // Loading has to happen between the two passes so that the lookups in the
                        // second loop find the loaded values.
                        taskDao.loadCategories(longKeyMap);
                        taskDao.loadReminders(longKeyMap2);
                        final ArrayList list = new ArrayList<>(query3.getCount());
                        while (query3.moveToNext()) {
                            // ticked is stored as an integer; any non-zero value, e.g. 2, reads as
                            // true.
                            list.add(new TaskAndCategory(new Task(query3.getInt(columnIndexOrThrow), query3.getInt(columnIndexOrThrow2), query3.getString(columnIndexOrThrow3), query3.getLong(columnIndexOrThrow4), query3.getInt(columnIndexOrThrow5) != 0, query3.getInt(columnIndexOrThrow6)), longKeyMap.get(query3.getLong(columnIndexOrThrow6)), longKeyMap2.get(query3.getLong(columnIndexOrThrow))));
                        }
                        listDatabase.setTransactionSuccessful();
                        return list;
                    } finally {
                        query3.close();
                    }
                } finally {
                    listDatabase.endTransaction();
                }
            }
            case 3: {
                Cursor query4 = DBUtil.query(this.taskDao.database, this.sqlQuery, false, null);
                try {
                    return query4.moveToFirst() ? Integer.valueOf(query4.getInt(0)) : 0;
                } finally {
                    query4.close();
                }
            }
            case 4: {
                final ListDatabase_Impl database = this.taskDao.database;
                final RoomSQLiteQuery sqlQuery = this.sqlQuery;
                final Cursor query5 = DBUtil.query(database, sqlQuery, false, null);
                try {
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query5, "task_id");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query5, "date_time");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query5, "message");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query5, "alarm_duration");
                    final ArrayList list2 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        // message and alarm_duration may be NULL. isNull keeps them null, where
                        // getInt alone would give 0.
                        list2.add(new Reminder(query5.getInt(columnIndexOrThrow7), query5.getLong(columnIndexOrThrow8), query5.isNull(columnIndexOrThrow9) ? null : query5.getString(columnIndexOrThrow9), query5.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query5.getInt(columnIndexOrThrow10))));
                    }
                    return list2;
                } finally {
                    query5.close();
                    // For this index the query is released here, after the cursor closes, so
                    // finalize skips it.
                    sqlQuery.release();
                }
            }
            case 5: {
                final RoomSQLiteQuery sqlQuery2 = this.sqlQuery;
                final TaskDao taskDao2 = this.taskDao;
                final ListDatabase listDatabase2 = taskDao2.database;
                listDatabase2.beginTransaction();
                try {
                    Cursor query6 = DBUtil.query(listDatabase2, sqlQuery2, true, null);
                    try {
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query6, "task_id");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query6, "date_time");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query6, "message");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query6, "alarm_duration");
                        final LongSparseArray<Task> longKeyMap3 = new LongSparseArray<>();
                        while (query6.moveToNext()) {
                            // Reminders are keyed by task_id, so several reminders on one task add
                            // the same key.
                            longKeyMap3.put(query6.getLong(columnIndexOrThrow11), null);
                        }
                        query6.moveToPosition(-1);
                        taskDao2.loadTasks(longKeyMap3);
                        final ArrayList list3 = new ArrayList<>(query6.getCount());
                        while (query6.moveToNext()) {
                            final int int1 = query6.getInt(columnIndexOrThrow11);
                            final long long1 = query6.getLong(columnIndexOrThrow12);
                            String string;
                            if (query6.isNull(columnIndexOrThrow13)) {
                                string = null;
                            } else {
                                string = query6.getString(columnIndexOrThrow13);
                            }
                            final boolean durationIsNull = query6.isNull(columnIndexOrThrow14);
                            Integer value;
                            if (durationIsNull) {
                                value = null;
                            } else {
                                value = query6.getInt(columnIndexOrThrow14);
                            }
                            final Reminder reminder = new Reminder(int1, long1, string, value);
                            // The task is looked up by this row's task_id in the map that
                            // loadTasks filled above.
                            final Task task = longKeyMap3.get(query6.getLong(columnIndexOrThrow11));
                            list3.add(new ReminderAndTask(reminder, task));
                        }
                        listDatabase2.setTransactionSuccessful();
                        return list3;
                    } finally {
                        query6.close();
                        // Released after the cursor closes. finalize does not release this index
                        // again.
                        sqlQuery2.release();
                    }
                } finally {
                    listDatabase2.endTransaction();
                }
            }
            // Same row mapping and key loading as case 2; only the query passed in differs.
            case 6: {
                final TaskDao taskDao3 = this.taskDao;
                final ListDatabase listDatabase3 = taskDao3.database;
                listDatabase3.beginTransaction();
                try {
                    Cursor query7 = DBUtil.query(listDatabase3, this.sqlQuery, true, null);
                    try {
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query7, "id");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query7, "list_id");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query7, "name");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query7, "date_time");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query7, "ticked");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query7, "category_id");
                        final LongSparseArray<Category> longKeyMap4 = new LongSparseArray<>();
                        final LongSparseArray<Reminder> longKeyMap5 = new LongSparseArray<>();
                        while (query7.moveToNext()) {
                            longKeyMap4.put(query7.getLong(columnIndexOrThrow20), null);
                            longKeyMap5.put(query7.getLong(columnIndexOrThrow15), null);
                        }
                        query7.moveToPosition(-1);
                        taskDao3.loadCategories(longKeyMap4);
                        taskDao3.loadReminders(longKeyMap5);
                        final ArrayList list4 = new ArrayList<>(query7.getCount());
                        while (query7.moveToNext()) {
                            list4.add(new TaskAndCategory(new Task(query7.getInt(columnIndexOrThrow15), query7.getInt(columnIndexOrThrow16), query7.getString(columnIndexOrThrow17), query7.getLong(columnIndexOrThrow18), query7.getInt(columnIndexOrThrow19) != 0, query7.getInt(columnIndexOrThrow20)), longKeyMap4.get(query7.getLong(columnIndexOrThrow20)), longKeyMap5.get(query7.getLong(columnIndexOrThrow15))));
                        }
                        listDatabase3.setTransactionSuccessful();
                        return list4;
                    } finally {
                        query7.close();
                    }
                } finally {
                    listDatabase3.endTransaction();
                }
            }
            case 7: {
                final TaskDao taskDao4 = this.taskDao;
                final ListDatabase listDatabase4 = taskDao4.database;
                listDatabase4.beginTransaction();
                try {
                    Cursor query8 = DBUtil.query(listDatabase4, this.sqlQuery, true, null);
                    try {
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query8, "id");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query8, "list_id");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query8, "name");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query8, "date_time");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query8, "ticked");
                        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query8, "category_id");
                        final LongSparseArray<Category> longKeyMap6 = new LongSparseArray<>();
                        final LongSparseArray<Reminder> longKeyMap7 = new LongSparseArray<>();
                        while (query8.moveToNext()) {
                            longKeyMap6.put(query8.getLong(columnIndexOrThrow26), null);
                            longKeyMap7.put(query8.getLong(columnIndexOrThrow21), null);
                        }
                        query8.moveToPosition(-1);
                        taskDao4.loadCategories(longKeyMap6);
                        taskDao4.loadReminders(longKeyMap7);
                        final ArrayList list5 = new ArrayList<>(query8.getCount());
                        while (query8.moveToNext()) {
                            list5.add(new TaskAndCategory(new Task(query8.getInt(columnIndexOrThrow21), query8.getInt(columnIndexOrThrow22), query8.getString(columnIndexOrThrow23), query8.getLong(columnIndexOrThrow24), query8.getInt(columnIndexOrThrow25) != 0, query8.getInt(columnIndexOrThrow26)), longKeyMap6.get(query8.getLong(columnIndexOrThrow26)), longKeyMap7.get(query8.getLong(columnIndexOrThrow21))));
                        }
                        listDatabase4.setTransactionSuccessful();
                        return list5;
                    } finally {
                        query8.close();
                    }
                } finally {
                    listDatabase4.endTransaction();
                }
            }
            // Same mapping as case 4. Every index above 7 lands here.
            default: {
                final ListDatabase_Impl database2 = this.taskDao.database;
                final RoomSQLiteQuery sqlQuery3 = this.sqlQuery;
                final Cursor query9 = DBUtil.query(database2, sqlQuery3, false, null);
                try {
                    final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query9, "task_id");
                    final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query9, "date_time");
                    final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query9, "message");
                    final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query9, "alarm_duration");
                    final ArrayList list6 = new ArrayList(query9.getCount());
                    while (query9.moveToNext()) {
                        list6.add(new Reminder(query9.getInt(columnIndexOrThrow27), query9.getLong(columnIndexOrThrow28), query9.isNull(columnIndexOrThrow29) ? null : query9.getString(columnIndexOrThrow29), query9.isNull(columnIndexOrThrow30) ? null : Integer.valueOf(query9.getInt(columnIndexOrThrow30))));
                    }
                    return list6;
                } finally {
                    query9.close();
                    sqlQuery3.release();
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
            default:
                super.finalize();
        }
    }
}
