/*
 * Runs one prepared Room query on the list database and turns its cursor into a result, with
 * caseIndex choosing how. Cases 0, 1 and 2 run identical steps. They read every list row, then
 * call the owning TaskListDao's loadTasksByListIds once to fill a map from list id to tasks, then
 * pair each row with its tasks. Cases 3 and 4 read only the first row as a TaskList; case 3 does
 * so inside a transaction and case 4 without one. Any other index returns the first column of the
 * first row as an Integer. For cases 0 to 4 the query is released in finalize; for any other index
 * it is released at the end of call.
 */
package app.dao;

import android.database.Cursor;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import app.tasks.model.ListWithTasks;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import app.tasks.TaskList;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable<Object> {
    /**
     * Selects the branch in both call and finalize; it never changes after construction.
     */
    public final int caseIndex;
    /**
     * Supplies the database for every case, and for cases 0 to 2 also supplies loadTasksByListIds.
     */
    public final TaskListDao owner;
    /**
     * Statement with its arguments already bound. It is executed by call and then released by
     * finalize for indices 0 to 4, or by call itself for any other index.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(TaskListDao owner, RoomSQLiteQuery query, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.query = query;
    }

    /**
     * A call on an index from 0 to 4 leaves the query unreleased, so it relies on finalize to
     * release it later.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.caseIndex) {
            case 0: {
                TaskListDao taskListDao = this.owner;
                // This cast succeeds only when the owner was built with the ListDatabase_Impl
                // constructor; the other TaskListDao constructors store an int array or a
                // BackgroundTaskRunner here.
                ListDatabase_Impl database = (ListDatabase_Impl) taskListDao.database;
                // The list query and the task query that loadTasksByListIds issues both run inside
                // this one transaction, so they read the same data.
                database.beginTransaction();
                try {
                    // The rows are walked twice below, so the returned cursor must allow
                    // repositioning to before the first row.
                    Cursor cursor = DBUtil.query(database, this.query, true, null);
                    try {
                        // getColumnIndexOrThrow throws if a column is absent, so the query for
                        // cases 0 to 4 must select all six of these columns.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int isDateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_date_list");
                        int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                        int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                        // Maps a list id to an ArrayList of tasks. The first pass puts an empty
                        // list for each id, and loadTasksByListIds then appends tasks into those
                        // same lists.
                        LongSparseArray tasksByListId = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            long listId = cursor.getLong(idIndex);
                            // Skips ids already present, so a repeated id keeps its first list.
                            // For example, rows with ids 4, 7, 4 leave two keys, 4 and 7.
                            if (!tasksByListId.containsKey(listId)) {
                                tasksByListId.put(listId, new ArrayList());
                            }
                        }
                        // Moves back to before the first row so that the second loop's moveToNext
                        // starts at row 0; without this the second loop would see no rows.
                        cursor.moveToPosition(-1);
                        // Must run after the first pass fills the keys and before the second pass
                        // reads the lists. With zero rows the map is empty and this call returns
                        // without querying.
                        taskListDao.loadTasksByListIds(tasksByListId);
                        // Capacity equals the row count because one ListWithTasks is added per
                        // row, including rows that repeat an id.
                        ArrayList listsWithTasks = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            String name = cursor.getString(nameIndex);
                            long dateTime = cursor.getLong(dateTimeIndex);
                            ArrayList listsSoFar = listsWithTasks;
                            boolean isDateList = cursor.getInt(isDateListIndex) != 0;
                            boolean completed = cursor.getInt(completedIndex) != 0;
                            // The lookup cannot return null, because every id seen here was put in
                            // the first pass; a list without tasks gets its empty ArrayList. The
                            // two flags become true when nonzero, while pinned stays a raw int.
                            // Rows that share an id share one task list object.
                            listsSoFar.add(new ListWithTasks(new TaskList(id, name, dateTime, isDateList, completed, cursor.getInt(pinnedIndex)), (ArrayList) tasksByListId.get(cursor.getLong(idIndex))));
                            listsWithTasks = listsSoFar;
                        }
                        ArrayList allLists = listsWithTasks;
                        // Marks the transaction to commit when endTransaction runs in the outer
                        // finally. An exception above skips this line, so the transaction rolls
                        // back and the exception reaches the caller.
                        database.setTransactionSuccessful();
                        return allLists;
                    } finally {
                        // This inner finally closes the cursor before the outer finally ends the
                        // transaction.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                TaskListDao taskListDao = this.owner;
                ListDatabase_Impl database = (ListDatabase_Impl) taskListDao.database;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this.query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int isDateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_date_list");
                        int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                        int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                        LongSparseArray tasksByListId = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            long listId = cursor.getLong(idIndex);
                            if (!tasksByListId.containsKey(listId)) {
                                tasksByListId.put(listId, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        taskListDao.loadTasksByListIds(tasksByListId);
                        ArrayList listsWithTasks = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            String name = cursor.getString(nameIndex);
                            long dateTime = cursor.getLong(dateTimeIndex);
                            ArrayList listsSoFar = listsWithTasks;
                            boolean isDateList = cursor.getInt(isDateListIndex) != 0;
                            boolean completed = cursor.getInt(completedIndex) != 0;
                            listsSoFar.add(new ListWithTasks(new TaskList(id, name, dateTime, isDateList, completed, cursor.getInt(pinnedIndex)), (ArrayList) tasksByListId.get(cursor.getLong(idIndex))));
                            listsWithTasks = listsSoFar;
                        }
                        ArrayList allLists = listsWithTasks;
                        database.setTransactionSuccessful();
                        return allLists;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                TaskListDao taskListDao = this.owner;
                ListDatabase_Impl database = (ListDatabase_Impl) taskListDao.database;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this.query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int isDateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_date_list");
                        int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                        int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                        LongSparseArray tasksByListId = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            long listId = cursor.getLong(idIndex);
                            if (!tasksByListId.containsKey(listId)) {
                                tasksByListId.put(listId, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        taskListDao.loadTasksByListIds(tasksByListId);
                        ArrayList listsWithTasks = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            String name = cursor.getString(nameIndex);
                            long dateTime = cursor.getLong(dateTimeIndex);
                            ArrayList listsSoFar = listsWithTasks;
                            boolean isDateList = cursor.getInt(isDateListIndex) != 0;
                            boolean completed = cursor.getInt(completedIndex) != 0;
                            listsSoFar.add(new ListWithTasks(new TaskList(id, name, dateTime, isDateList, completed, cursor.getInt(pinnedIndex)), (ArrayList) tasksByListId.get(cursor.getLong(idIndex))));
                            listsWithTasks = listsSoFar;
                        }
                        ArrayList allLists = listsWithTasks;
                        database.setTransactionSuccessful();
                        return allLists;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Builds a TaskList from at most the first row, inside a transaction. Zero rows give
            // null, and any extra rows are ignored.
            case 3: {
                ListDatabase_Impl database = (ListDatabase_Impl) this.owner.database;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this.query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        int isDateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_date_list");
                        int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                        int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                        TaskList taskList = null;
                        // moveToFirst is false on an empty result, which leaves taskList null.
                        if (cursor.moveToFirst()) {
                            taskList = new TaskList(cursor.getInt(idIndex), cursor.getString(nameIndex), cursor.getLong(dateTimeIndex), cursor.getInt(isDateListIndex) != 0, cursor.getInt(completedIndex) != 0, cursor.getInt(pinnedIndex));
                        }
                        database.setTransactionSuccessful();
                        return taskList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Same single-row read as case 3, but without a transaction, and with no commit step.
            case 4: {
                Cursor cursor = DBUtil.query((ListDatabase_Impl) this.owner.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    int isDateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_date_list");
                    int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
                    int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                    TaskList taskList = null;
                    if (cursor.moveToFirst()) {
                        taskList = new TaskList(cursor.getInt(idIndex), cursor.getString(nameIndex), cursor.getLong(dateTimeIndex), cursor.getInt(isDateListIndex) != 0, cursor.getInt(completedIndex) != 0, cursor.getInt(pinnedIndex));
                    }
                    return taskList;
                } finally {
                    cursor.close();
                }
            }
            // Any index outside 0 to 4 treats the query as yielding one integer in column 0.
            default: {
                ListDatabase_Impl database = (ListDatabase_Impl) this.owner.database;
                RoomSQLiteQuery sqlQuery = this.query;
                Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    // Null comes back both when there are no rows and when column 0 of the first
                    // row is SQL NULL. A stored 5 comes back as Integer 5.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    // Releasing here hands the statement back to Room's pool; finalize does not
                    // release again for this index and only calls super.finalize.
                    sqlQuery.release();
                }
            }
        }
    }

    /**
     * Runs when the collector finalizes this callable. For indices 0 to 4, release is called only
     * here, after call has finished with the query.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.caseIndex) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
