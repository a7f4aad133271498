/*
 * Supplies Room with one INSERT statement per entity type and binds an entity's fields to its
 * parameters. The kind chosen at construction fixes both the SQL and the binding, so the entities
 * passed in must be of that kind's type. Room prepares the statement from createQuery and calls
 * bind for each row inserted.
 */
package app.dao;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.TaskList;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Insert statements for categories, tasks, reminders and task lists; kind selects the entity. */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * 0 is categories, 1 tasks and 2 reminders. Any other value, such as 3 or -1, is task lists.
     */
    public final int kind;

    public EntityInsertAdapter(ListDatabase_Impl db, int kind) {
        // The adapter belongs to this database and prepares its statement there.
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif stores a bound id of 0 as NULL. OR IGNORE skips a row that violates a
                // constraint without raising an error.
                return "INSERT OR IGNORE INTO `categories` (`id`,`name`,`img_url`,`priority`) VALUES (nullif(?, 0),?,?,?)";
            case 1:
                // As with categories, a task id of 0 is stored as NULL.
                return "INSERT OR IGNORE INTO `tasks` (`id`,`list_id`,`name`,`date_time`,`ticked`,`category_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 2:
                // No nullif here: task_id is bound exactly as given, including 0.
                return "INSERT OR IGNORE INTO `reminders` (`task_id`,`date_time`,`message`,`alarm_duration`) VALUES (?,?,?,?)";
            default:
                // task_lists also turns an id of 0 into NULL.
                return "INSERT OR IGNORE INTO `task_lists` (`id`,`name`,`date_time`,`is_date_list`,`completed`,`pinned`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                // An entity that does not match the kind makes the cast throw ClassCastException.
                final Category category = (Category) entity;

                // Parameter indexes follow the column order in createQuery.
                statement.bindLong(1, category.id);
                // Column order differs from Category's constructor order (id, priority, name,
                // imgUrl), so priority goes to index 4. For example, Category(0, 2, "Plan", url)
                // binds 0, "Plan", url and 2.
                statement.bindString(2, category.name);
                statement.bindString(3, category.imgUrl);
                statement.bindLong(4, category.priority);
                break;
            }
            case 1: {
                final Task task = (Task) entity;

                // The order matches the Task constructor that CategoryDao.loadTasks reads by
                // index.
                statement.bindLong(1, task.id);
                statement.bindLong(2, task.listId);
                statement.bindString(3, task.name);
                statement.bindLong(4, task.dateTime);
                // Booleans are stored as 1 or 0.
                statement.bindLong(5, task.isTicked ? 1L : 0L);
                statement.bindLong(6, task.categoryId);
                break;
            }
            case 2: {
                final Reminder reminder = (Reminder) entity;

                // For example, taskId 0 is stored as 0, not NULL.
                statement.bindLong(1, reminder.taskId);
                statement.bindLong(2, reminder.dateTime);

                // A null message or alarm duration is bound as SQL NULL.
                if (reminder.message == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reminder.message);
                }

                // alarmDuration is boxed, so it must be checked for null before bindLong unboxes
                // it, or unboxing throws NullPointerException.
                if (reminder.alarmDuration == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, reminder.alarmDuration);
                }

                break;
            }
            default: {
                final TaskList taskList = (TaskList) entity;

                statement.bindLong(1, taskList.id);
                statement.bindString(2, taskList.name);
                statement.bindLong(3, taskList.dateTime);
                // For example, a list with isDateList false and completed true binds 0 and 1.
                statement.bindLong(4, taskList.isDateList ? 1L : 0L);
                statement.bindLong(5, taskList.completed ? 1L : 0L);
                // pinned is bound as a number, not as a 1/0 flag.
                statement.bindLong(6, taskList.pinned);

                break;
            }
        }
    }
}
