/*
 * Pairs a Task with its optional Reminder; equality, hashing and text cover both, and a missing
 * reminder counts as hash 0.
 */
package app.tasks.model;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.Reminder;
import app.tasks.Task;

public final class ReminderAndTask {
    public final Reminder reminder;
    public final Task task;

    /**
     * The reminder may be null and the task may not; both are stored as given.
     */
    public ReminderAndTask(Reminder reminder, Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.reminder = reminder;
        this.task = task;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderAndTask)) {
            return false;
        }
        ReminderAndTask reminderAndTask = (ReminderAndTask) obj;
        return Intrinsics.areEqual(this.reminder, reminderAndTask.reminder) && Intrinsics.areEqual(this.task, reminderAndTask.task);
    }

    @Override
    public final int hashCode() {
        // With no reminder and a task hash of 7, the result is 0*31 + 7 = 7.
        return ((this.reminder == null ? 0 : this.reminder.hashCode()) * 31) + this.task.hashCode();
    }

    @Override
    public final String toString() {
        return "ReminderAndTask(reminder=" + this.reminder + ", task=" + this.task + ")";
    }
}
