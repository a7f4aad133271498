/*
 * Runs one prepared Room query against the DAO's database and maps the cursor into model objects,
 * with kind picking the mapping: tasks joined with their category and reminder (0), category names
 * with unticked and ticked counts (1), reminders (2), one category or null (3), all categories
 * (4), categories with their task lists (5) and a single int for any other kind. Kinds 0 and 5 run
 * inside a transaction and make two passes over the cursor: the first gathers keys into
 * LongSparseArray maps, the DAO loaders are called with those maps, and the second builds results
 * from the rows and the maps.
 */
package app.dao;

import android.database.Cursor;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.model.CategoryAndTaskCount;
import app.tasks.model.CategoryWithTasks;
import app.tasks.model.TaskAndCategory;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs one of the read queries of a {@link CategoryDao}; kind selects the query. */
public final class DaoQueryCallable implements Callable {

    /**
     * Chooses both the branch taken by call and whether finalize releases the statement.
     */
    public final int kind;
    public final CategoryDao dao;
    /**
     * Prepared query bound by the caller; release is called on it after the run for kind 2 and in
     * finalize for kinds 0, 1 and 3 to 6.
     */
    public final RoomSQLiteQuery statement;

    public DaoQueryCallable(
            final CategoryDao dao,
            final RoomSQLiteQuery statement,
            final int kind
    ) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The main query and the loader queries that follow all run in this transaction,
                // so they read the same database state.
                this.dao.database.beginTransaction();
                List<TaskAndCategory> result;
                try {
                    final Cursor cursor = DBUtil.query(this.dao.database, this.statement, true, null);
                    try {
                        // Columns are found by name, and getColumnIndexOrThrow throws if the
                        // result lacks any of them.
                        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_id");
                        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                        final int tickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticked");
                        final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        // Both maps start with every key mapped to null; the loaders get these
                        // keys, and the second pass reads back whatever value each key then holds,
                        // so a key left null yields a null category or reminder.
                        final LongSparseArray<Category> categoriesById = new LongSparseArray<>();
                        final LongSparseArray<Reminder> remindersByTaskId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // Rows sharing a category id or task id overwrite the same null entry,
                            // so each id appears once; for example rows with category ids 3, 3 and
                            // 7 leave keys 3 and 7.
                            categoriesById.put(cursor.getLong(categoryIdIndex), null);
                            remindersByTaskId.put(cursor.getLong(idIndex), null);
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // again at row 0; without it that loop would see no rows.
                        cursor.moveToPosition(-1);
                        this.dao.loadCategories(categoriesById);
                        this.dao.loadReminders(remindersByTaskId);
                        // Sized to the row count, since the second pass adds exactly one
                        // TaskAndCategory per row.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final Task task;
                            // The ids are read as int for the Task but as long for the map lookups
                            // below, matching the long keys stored in the first pass.
                            final int id = cursor.getInt(idIndex);
                            final int listId = cursor.getInt(listIdIndex);
                            final String name = cursor.getString(nameIndex);
                            final long dateTime = cursor.getLong(dateTimeIndex);
                            // Any nonzero stored value counts as ticked.
                            final boolean ticked = cursor.getInt(tickedIndex) != 0;
                            final int categoryId = cursor.getInt(categoryIdIndex);
                            task = new Task(id, listId, name, dateTime, ticked, categoryId);
                            final Category category = categoriesById.get(cursor.getLong(categoryIdIndex));
                            final Reminder reminder = remindersByTaskId.get(cursor.getLong(idIndex));
                            final TaskAndCategory taskAndCategory = new TaskAndCategory(task, category, reminder);
                            result.add(taskAndCategory);
                        }
                        // Marked successful only after every row is mapped; an exception before
                        // this skips it, and endTransaction then rolls back.
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    this.dao.database.endTransaction();
                }
                return result;
            }
            case 1: {
                // Kinds 1 to 4 and the default run without a transaction and call no loaders.
                final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final List<CategoryAndTaskCount> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final CategoryAndTaskCount categoryAndTaskCount;
                        // Columns are read by position, so the query must return the category name
                        // first, then the unticked count, then the ticked count; the constructor
                        // takes the two counts before the name.
                        final int unTickedTaskCount = cursor.getInt(1);
                        final int tickedTaskCount = cursor.getInt(2);
                        final String categoryName = cursor.getString(0);
                        categoryAndTaskCount = new CategoryAndTaskCount(unTickedTaskCount, tickedTaskCount, categoryName);
                        result.add(categoryAndTaskCount);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
                    final int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_time");
                    final int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    final int alarmDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_duration");
                    final List<Reminder> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Reminder reminder;
                        final int taskId = cursor.getInt(taskIdIndex);
                        final long dateTime = cursor.getLong(dateTimeIndex);
                        final String message;
                        // Both nullable columns are tested with isNull first, so a NULL
                        // alarm_duration becomes a null Integer rather than a number.
                        if (cursor.isNull(messageIndex)) {
                            message = null;
                        } else {
                            message = cursor.getString(messageIndex);
                        }
                        final Integer alarmDuration;
                        if (cursor.isNull(alarmDurationIndex)) {
                            alarmDuration = null;
                        } else {
                            alarmDuration = cursor.getInt(alarmDurationIndex);
                        }
                        reminder = new Reminder(taskId, dateTime, message, alarmDuration);
                        result.add(reminder);
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Sitting in the finally with the cursor close, the release also happens when
                    // mapping throws.
                    statement.release();
                }
            }
            case 3: {
                final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_url");
                    final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    final Category result;
                    // Only the first row is mapped; further rows are ignored, and an empty result
                    // gives null instead of throwing.
                    if (cursor.moveToFirst()) {
                        final int id = cursor.getInt(idIndex);
                        final String name = cursor.getString(nameIndex);
                        final String imgUrl = cursor.getString(imgUrlIndex);
                        final int priority = cursor.getInt(priorityIndex);
                        // The constructor takes priority before name and imgUrl, unlike the order
                        // the columns are read above.
                        result = new Category(id, priority, name, imgUrl);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_url");
                    final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    // Every row becomes one Category; an empty result gives an empty list, never
                    // null.
                    final List<Category> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Category category;
                        final int id = cursor.getInt(idIndex);
                        final String name = cursor.getString(nameIndex);
                        final String imgUrl = cursor.getString(imgUrlIndex);
                        final int priority = cursor.getInt(priorityIndex);
                        category = new Category(id, priority, name, imgUrl);
                        result.add(category);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            case 5: {
                this.dao.database.beginTransaction();
                List<CategoryWithTasks> result;
                try {
                    final Cursor cursor = DBUtil.query(this.dao.database, this.statement, true, null);
                    try {
                        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_url");
                        final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                        // Each distinct category id gets one list; the containsKey check keeps the
                        // list made for the first row of an id, so a repeated id does not replace
                        // it.
                        final LongSparseArray<ArrayList<Task>> tasksByCategoryId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            final long categoryId = cursor.getLong(idIndex);
                            if (!tasksByCategoryId.containsKey(categoryId)) {
                                tasksByCategoryId.put(categoryId, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // loadTasks receives the map with its empty lists; the second pass
                        // attaches whichever list then sits under each id, so a category keeps the
                        // empty list put here unless the loader replaced it.
                        this.dao.loadTasks(tasksByCategoryId);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final CategoryWithTasks categoryWithTasks;
                            final Category category;
                            final int id = cursor.getInt(idIndex);
                            final String name = cursor.getString(nameIndex);
                            final String imgUrl = cursor.getString(imgUrlIndex);
                            final int priority = cursor.getInt(priorityIndex);
                            category = new Category(id, priority, name, imgUrl);
                            // Rows with the same category id get the same list object.
                            final ArrayList<Task> tasks = tasksByCategoryId.get(cursor.getLong(idIndex));
                            categoryWithTasks = new CategoryWithTasks(category, tasks);
                            result.add(categoryWithTasks);
                        }
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    this.dao.database.endTransaction();
                }
                return result;
            }
            default: {
                // Reads column 0 of the first row as an int; for example a single row holding 5
                // gives 5, and no rows gives 0, the same as a stored 0.
                final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final Integer result;
                    if (cursor.moveToFirst()) {
                        result = cursor.getInt(0);
                    } else {
                        result = 0;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /** Releases the query of every kind except 2, which releases it itself after running. */
    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        // Kinds 0, 1 and 3 to 6 release the statement and return without calling super.finalize;
        // kind 2 and any kind above 6 only call super.finalize. finalize runs only when the
        // garbage collector reclaims the object, so release is not tied to when call ran.
        switch (kind) {
            case 0:
                this.statement.release();
                break;
            case 1:
                this.statement.release();
                break;
            case 3:
                this.statement.release();
                break;
            case 4:
                this.statement.release();
                break;
            case 5:
                this.statement.release();
                break;
            case 6:
                this.statement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
