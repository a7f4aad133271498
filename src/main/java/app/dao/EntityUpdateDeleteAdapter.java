/*
 * Supplies the SQL and parameter binding that Room's EntityDeletionOrUpdateAdapter runs for one
 * entity, with kind picking the pair: 0 and 1 delete and update categories, 2 and 3 delete and
 * update tasks, 4 updates reminders, 5 deletes task lists and any other kind updates task lists.
 * createQuery and bind must agree on kind, because bind fills the ? placeholders of the statement
 * createQuery returned, in order from 1. Each delete binds only the key, and each update binds
 * every column followed by the key again for its WHERE clause.
 */
package app.dao;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.TaskList;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Delete and update statements for categories, tasks, reminders and task lists; kind selects the statement. */
 public final class EntityUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    /**
     * Fixed at construction, so createQuery and bind always read the same value.
     */
    public final int kind;

    public EntityUpdateDeleteAdapter(ListDatabase_Impl db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `categories` WHERE `id` = ?";

            case 1:
                // OR ABORT makes a constraint conflict fail the statement with an error, whereas
                // the reminder update uses OR IGNORE, which skips a conflicting row without an
                // error.
                return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`img_url` = ?,`priority` = ? WHERE `id` = ?";

            case 2:
                return "DELETE FROM `tasks` WHERE `id` = ?";

            case 3:
                return "UPDATE OR ABORT `tasks` SET `id` = ?,`list_id` = ?,`name` = ?,`date_time` = ?,`ticked` = ?,`category_id` = ? WHERE `id` = ?";

            case 4:
                // Reminders are matched by task_id rather than by an id column.
                return "UPDATE OR IGNORE `reminders` SET `task_id` = ?,`date_time` = ?,`message` = ?,`alarm_duration` = ? WHERE `task_id` = ?";

            case 5:
                return "DELETE FROM `task_lists` WHERE `id` = ?";

            default:
                return "UPDATE OR ABORT `task_lists` SET `id` = ?,`name` = ?,`date_time` = ?,`is_date_list` = ?,`completed` = ?,`pinned` = ? WHERE `id` = ?";
        }
    }

    @Override public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the entity is not a Category; every branch
                // casts to the type its SQL targets.
                final Category category = (Category) entity;

                statement.bindLong(1, category.id);

                break;
            }

            case 1: {
                final Category category = (Category) entity;

                statement.bindLong(1, category.id);
                statement.bindString(2, category.name);
                statement.bindString(3, category.imgUrl);
                statement.bindLong(4, category.priority);
                // Placeholder 5 is the WHERE key, so the row is found by the entity's id, and
                // since SET writes id from the same field the key stays unchanged; for example
                // category 12 binds 12 at positions 1 and 5.
                statement.bindLong(5, category.id);

                break;
            }

            case 2: {
                final Task task = (Task) entity;

                statement.bindLong(1, task.id);

                break;
            }

            case 3: {
                final Task task = (Task) entity;

                statement.bindLong(1, task.id);
                statement.bindLong(2, task.listId);
                statement.bindString(3, task.name);
                statement.bindLong(4, task.dateTime);

                // Flags are stored as 1 or 0; the task list branch does the same for isDateList
                // and completed.
                statement.bindLong(5, task.isTicked ? 1L : 0L);

                statement.bindLong(6, task.categoryId);
                statement.bindLong(7, task.id);

                break;
            }

            case 4: {
                final Reminder reminder = (Reminder) entity;

                statement.bindLong(1, reminder.taskId);
                statement.bindLong(2, reminder.dateTime);

                // message and alarmDuration are the only fields here bound with a null check, a
                // null becoming SQL NULL.
                if (reminder.message == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reminder.message);
                }

                if (reminder.alarmDuration == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, reminder.alarmDuration);
                }

                statement.bindLong(5, reminder.taskId);

                break;
            }

            case 5: {
                final TaskList taskList = (TaskList) entity;

                statement.bindLong(1, taskList.id);

                break;
            }

            default: {
                final TaskList taskList = (TaskList) entity;

                statement.bindLong(1, taskList.id);
                statement.bindString(2, taskList.name);
                statement.bindLong(3, taskList.dateTime);

                statement.bindLong(4, taskList.isDateList ? 1L : 0L);

                statement.bindLong(5, taskList.completed ? 1L : 0L);

                // pinned is bound directly as a number, not converted from a boolean like the two
                // flags before it.
                statement.bindLong(6, taskList.pinned);
                statement.bindLong(7, taskList.id);
            }
        }
    }
}
