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
     * Kind 0 tasks with category and reminder, 1 counts per category, 2 reminders, 3 one category,
     * 4 all categories, 5 categories with tasks, any other a single number.
     */
    public final int kind;
    public final CategoryDao dao;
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
                // One transaction around the main query and the relation loads, so all of them
                // read the same data.
                this.dao.database.beginTransaction();
                List<TaskAndCategory> _result;
                try {
                    final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
                        final int _cursorIndexOfTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "ticked");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                        final LongSparseArray<Category> _collectionCategory = new LongSparseArray<>();
                        final LongSparseArray<Reminder> _collectionReminders = new LongSparseArray<>();
                        // First pass only collects keys; the null values are placeholders for the
                        // loaders to fill.
                        while (_cursor.moveToNext()) {
                            // Rows sharing a category id collapse into one key, so each category
                            // is loaded once.
                            _collectionCategory.put(_cursor.getLong(_cursorIndexOfCategoryId), null);
                            // Reminders are keyed by task id, so each task gets at most one
                            // reminder.
                            _collectionReminders.put(_cursor.getLong(_cursorIndexOfId), null);
                        }
                        // Rewinds to before the first row so the second pass sees every row again.
                        _cursor.moveToPosition(-1);
                        this.dao.loadCategories(_collectionCategory);
                        // A key the loaders leave without a value yields a null category or
                        // reminder in the result.
                        this.dao.loadReminders(_collectionReminders);
                        // Capacity is the row count, known exactly after the first pass.
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Task _item;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final int listId = _cursor.getInt(_cursorIndexOfListId);
                            final String name = _cursor.getString(_cursorIndexOfName);
                            final long dateTime = _cursor.getLong(_cursorIndexOfDateTime);
                            // Any nonzero stored value counts as ticked.
                            final boolean ticked = _cursor.getInt(_cursorIndexOfTicked) != 0;
                            final int categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                            _item = new Task(id, listId, name, dateTime, ticked, categoryId);
                            final Category _tmpCategory = _collectionCategory.get(_cursor.getLong(_cursorIndexOfCategoryId));
                            final Reminder _tmpReminders = _collectionReminders.get(_cursor.getLong(_cursorIndexOfId));
                            final TaskAndCategory _item_1 = new TaskAndCategory(_item, _tmpCategory, _tmpReminders);
                            _result.add(_item_1);
                        }
                        // Reached only after every row is mapped; an exception skips it, and
                        // endTransaction then rolls back.
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Runs on success and failure alike, so the transaction never stays open.
                    this.dao.database.endTransaction();
                }
                return _result;
            }
            case 1: {
                final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final List<CategoryAndTaskCount> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryAndTaskCount _item;
                        // Columns are read by position: 0 name, 1 unticked count, 2 ticked count.
                        // The query's column order must match.
                        final int unTickedTaskCount = _cursor.getInt(1);
                        final int tickedTaskCount = _cursor.getInt(2);
                        final String categoryName = _cursor.getString(0);
                        _item = new CategoryAndTaskCount(unTickedTaskCount, tickedTaskCount, categoryName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            case 2: {
                final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfAlarmDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_duration");
                    final List<Reminder> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Reminder _item;
                        final int taskId = _cursor.getInt(_cursorIndexOfTaskId);
                        final long dateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        final String message;
                        // message and alarm_duration may be null; checking first keeps null
                        // distinct from an empty or zero value.
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            message = null;
                        } else {
                            message = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final Integer alarmDuration;
                        if (_cursor.isNull(_cursorIndexOfAlarmDuration)) {
                            alarmDuration = null;
                        } else {
                            alarmDuration = _cursor.getInt(_cursorIndexOfAlarmDuration);
                        }
                        _item = new Reminder(taskId, dateTime, message, alarmDuration);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This kind releases its statement after running; finalize skips it for that
                    // reason.
                    statement.release();
                }
            }
            case 3: {
                final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final Category _result;
                    // Only the first row is used; an empty result returns null.
                    if (_cursor.moveToFirst()) {
                        final int id = _cursor.getInt(_cursorIndexOfId);
                        final String name = _cursor.getString(_cursorIndexOfName);
                        final String imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        final int priority = _cursor.getInt(_cursorIndexOfPriority);
                        _result = new Category(id, priority, name, imgUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            case 4: {
                final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    // No rows gives an empty list, never null.
                    final List<Category> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        final int id = _cursor.getInt(_cursorIndexOfId);
                        final String name = _cursor.getString(_cursorIndexOfName);
                        final String imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        final int priority = _cursor.getInt(_cursorIndexOfPriority);
                        _item = new Category(id, priority, name, imgUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            case 5: {
                this.dao.database.beginTransaction();
                List<CategoryWithTasks> _result;
                try {
                    final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
                        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                        final LongSparseArray<ArrayList<Task>> _collectionTasks = new LongSparseArray<>();
                        // First pass gives every category an empty list, so a category without
                        // tasks still gets a non-null list.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            // A repeated id keeps the list already stored instead of replacing it.
                            if (!_collectionTasks.containsKey(_tmpKey)) {
                                _collectionTasks.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds so the second pass builds one result per row.
                        _cursor.moveToPosition(-1);
                        this.dao.loadTasks(_collectionTasks);
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CategoryWithTasks _item;
                            final Category _tmpCategory;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final String name = _cursor.getString(_cursorIndexOfName);
                            final String imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                            final int priority = _cursor.getInt(_cursorIndexOfPriority);
                            _tmpCategory = new Category(id, priority, name, imgUrl);
                            // Rows with the same id share the same list object from the map.
                            final ArrayList<Task> _tmpTasksCollection = _collectionTasks.get(_cursor.getLong(_cursorIndexOfId));
                            _item = new CategoryWithTasks(_tmpCategory, _tmpTasksCollection);
                            _result.add(_item);
                        }
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    this.dao.database.endTransaction();
                }
                return _result;
            }
            default: {
                final Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final Integer _result;
                    // First column of the first row; an empty result gives 0, not null.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /** Releases the query of every kind except 2, which releases it itself after running. */
    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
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
