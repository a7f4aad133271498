/*
 * Immutable task list holding an id, a name, a date-time, a date-list flag, a completed flag and
 * an int pinned value. The masked constructor creates lists with id 0 that are not completed. The
 * masked copy can change name, date-time, completion and pinned but always keeps the id and the
 * date-list flag. Equality and hashing cover all six fields.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class TaskList {

    public final int id;

    public final String name;

    public final long dateTime;

    public final boolean isDateList;

    public final boolean completed;

    public final int pinned;


    public TaskList(int id, String name, long dateTime, boolean isDateList, boolean completed, int pinned) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.dateTime = dateTime;
        this.isDateList = isDateList;
        this.completed = completed;
        this.pinned = pinned;
    }

    // Each set bit in mask keeps the list's current value for that field.
    public static TaskList copyWith(TaskList taskList, String name, long dateTime, boolean completed, int pinned, int mask) {
        int id;
        String newName;
        long newDateTime;
        boolean isDateList;
        boolean newCompleted;
        int newPinned;
        id = taskList.id;
        // Bit 2 keeps name, bit 4 keeps dateTime, bit 16 keeps completed and bit 32 keeps pinned;
        // bits 1 and 8 are not read. Example: mask 50 (2 + 16 + 32) keeps name, completion and
        // pinned and takes only the new dateTime.
        if ((mask & 2) != 0) {
            newName = taskList.name;
        } else {
            newName = name;
        }
        if ((mask & 4) != 0) {
            newDateTime = taskList.dateTime;
        } else {
            newDateTime = dateTime;
        }
        // Always taken from the source, so a copy cannot turn a date list into a plain list or
        // back.
        isDateList = taskList.isDateList;
        if ((mask & 16) != 0) {
            newCompleted = taskList.completed;
        } else {
            newCompleted = completed;
        }
        if ((mask & 32) != 0) {
            newPinned = taskList.pinned;
        } else {
            newPinned = pinned;
        }
        taskList.getClass();
        // Checked on the chosen name, so a null argument is accepted when bit 2 keeps the existing
        // name.
        Intrinsics.checkNotNullParameter(newName, "name");
        return new TaskList(id, newName, newDateTime, isDateList, newCompleted, newPinned);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskList)) {
            return false;
        }
        TaskList taskList = (TaskList) obj;
        int otherId = taskList.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, taskList.name)) {
            return false;
        }
        if (this.dateTime != taskList.dateTime) {
            return false;
        }
        if (this.isDateList != taskList.isDateList) {
            return false;
        }
        if (this.completed != taskList.completed) {
            return false;
        }
        return this.pinned == taskList.pinned;
    }

    @Override
    public final int hashCode() {
        // Folds all six fields with multiplier 31 in declaration order, consistent with equals.
        return Integer.hashCode(this.pinned) + ((Boolean.hashCode(this.completed) + ((Boolean.hashCode(this.isDateList) + ((Long.hashCode(this.dateTime) + ((this.name.hashCode() + (Integer.hashCode(this.id) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TaskList(id=" + this.id + ", name=" + this.name + ", dateTime=" + this.dateTime + ", isDateList=" + this.isDateList + ", completed=" + this.completed + ", pinned=" + this.pinned + ")";
    }

    // Bit 8 of mask drops isDateList in favour of false.
    public TaskList(String name, long dateTime, boolean isDateList, int pinned, int mask) {
        // Example: mask 8 with isDateList true still yields false, while mask 0 keeps true. Every
        // list made here has id 0 and completed false.
        this(0, name, dateTime, (mask & 8) != 0 ? false : isDateList, false, pinned);
    }
}
