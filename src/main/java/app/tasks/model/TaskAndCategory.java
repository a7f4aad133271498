/*
 * Holds a task, its category and an optional reminder as one value, with equals, hashCode and
 * toString covering all three. The copy method builds a variant of an existing instance, choosing
 * for each field by a bit mask between the source's value and the one passed in.
 */
package app.tasks.model;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;

public final class TaskAndCategory {
    public final Category category;
    public final Reminder reminder;
    public final Task task;

    /**
     * Only category is checked here. The task is checked only when the object is built through
     * copy.
     */
    public TaskAndCategory(Task task, Category category, Reminder reminder) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.task = task;
        this.category = category;
        this.reminder = reminder;
    }

    // Copies the source, replacing the task (mask bit 1) and/or the reminder (mask bit 4) unless the bit is set
    public static TaskAndCategory copy(TaskAndCategory source, Task task, Reminder reminder, int mask) {
        // A set bit 1 keeps the source task and drops the task argument. For example, mask 5 keeps
        // both the source task and the source reminder, while mask 4 uses the given task with the
        // source reminder.
        if ((mask & 1) != 0) {
            task = source.task;
        }
        // The category always comes from the source, and no mask bit changes it.
        Category category = source.category;
        if ((mask & 4) != 0) {
            reminder = source.reminder;
        }
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(category, "category");
        return new TaskAndCategory(task, category, reminder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskAndCategory)) {
            return false;
        }
        TaskAndCategory taskAndCategory = (TaskAndCategory) obj;
        return Intrinsics.areEqual(this.task, taskAndCategory.task) && Intrinsics.areEqual(this.category, taskAndCategory.category) && Intrinsics.areEqual(this.reminder, taskAndCategory.reminder);
    }

    @Override
    public final int hashCode() {
        return (((this.task.hashCode() * 31) + this.category.hashCode()) * 31) + (this.reminder == null ? 0 : this.reminder.hashCode());
    }

    @Override
    public final String toString() {
        return "TaskAndCategory(task=" + this.task + ", category=" + this.category + ", reminder=" + this.reminder + ")";
    }
}
