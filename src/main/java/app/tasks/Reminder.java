/*
 * Immutable reminder tying a task id to a date-time value, with a message and an alarm duration
 * that may both be null. Equality, hashing and toString cover all four fields. The masked copy can
 * change only the task id and the date-time.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class Reminder {

    public final int taskId;

    public final long dateTime;

    public final String message;

    public final Integer alarmDuration;


    /**
     * No null checks here, so message and alarmDuration may be null. Equals and hashCode both
     * allow for that.
     */
    public Reminder(int taskId, long dateTime, String message, Integer alarmDuration) {
        this.taskId = taskId;
        this.dateTime = dateTime;
        this.message = message;
        this.alarmDuration = alarmDuration;
    }

    // Each set bit in mask keeps the reminder's current value for that field.
    public static Reminder copyWith(Reminder reminder, int taskId, long dateTime, int mask) {
        // Bit 1 keeps taskId and bit 2 keeps dateTime. Example: mask 1 keeps the task id and takes
        // the new dateTime, while mask 3 returns an equal copy.
        if ((mask & 1) != 0) {
            taskId = reminder.taskId;
        }
        if ((mask & 2) != 0) {
            dateTime = reminder.dateTime;
        }
        // Message and alarm duration always carry over from the source, so this copy offers no way
        // to change them.
        String message = reminder.message;
        Integer alarmDuration = reminder.alarmDuration;
        reminder.getClass();
        return new Reminder(taskId, dateTime, message, alarmDuration);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reminder)) {
            return false;
        }
        Reminder reminder = (Reminder) obj;
        if (this.taskId != reminder.taskId) {
            return false;
        }
        if (this.dateTime != reminder.dateTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, reminder.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.alarmDuration, reminder.alarmDuration);
    }

    @Override
    public final int hashCode() {
        int hash = (Long.hashCode(this.dateTime) + (Integer.hashCode(this.taskId) * 31)) * 31;
        String message = this.message;
        // A null message or duration adds 0, which stays consistent with equals, where two nulls
        // compare equal.
        int hashWithMessage = (hash + (message == null ? 0 : message.hashCode())) * 31;
        Integer alarmDuration = this.alarmDuration;
        return hashWithMessage + (alarmDuration != null ? alarmDuration.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Reminder(taskId=" + this.taskId + ", dateTime=" + this.dateTime + ", message=" + this.message + ", alarmDuration=" + this.alarmDuration + ")";
    }
}
