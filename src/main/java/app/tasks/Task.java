/*
 * Immutable task value with an id, an owning list id, a name, a date-time, a ticked flag and a
 * category id. The short constructor makes an unticked task with id 0. The masked copy changes
 * only the name, the ticked state and the category, while keeping the id, the list and the
 * date-time.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class Task {

    public final int id;

    public final int listId;

    public final String name;

    public final long dateTime;

    public final boolean isTicked;

    public final int categoryId;


    /**
     * Arguments run listId, categoryId, dateTime, name, an order unlike the full constructor.
     * Swapping the two ints still compiles.
     */
    public Task(int listId, int categoryId, long dateTime, String name) {
        this(0, listId, name, dateTime, false, categoryId);
    }

    // Each set bit in mask keeps the task's current value for that field.
    public static Task copyWith(Task task, String name, boolean ticked, int categoryId, int mask) {
        // Bit 4 keeps name, bit 16 keeps ticked and bit 32 keeps categoryId; other bits are
        // ignored. Example: mask 36 (4 + 32) keeps name and category and applies only the new
        // ticked value.
        if ((mask & 4) != 0) {
            name = task.name;
        }
        String newName = name;
        if ((mask & 16) != 0) {
            ticked = task.isTicked;
        }
        boolean newTicked = ticked;
        if ((mask & 32) != 0) {
            categoryId = task.categoryId;
        }
        // Checked after the mask is applied, so a null name passes when bit 4 restores the
        // existing one.
        Intrinsics.checkNotNullParameter(newName, "name");
        return new Task(task.id, task.listId, newName, task.dateTime, newTicked, categoryId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Task)) {
            return false;
        }
        Task task = (Task) obj;
        if (this.id != task.id) {
            return false;
        }
        if (this.listId != task.listId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, task.name)) {
            return false;
        }
        if (this.dateTime != task.dateTime) {
            return false;
        }
        if (this.isTicked != task.isTicked) {
            return false;
        }
        return this.categoryId == task.categoryId;
    }

    @Override
    public final int hashCode() {
        // Folds all six fields with multiplier 31 in declaration order, matching the fields equals
        // compares.
        return Integer.hashCode(this.categoryId) + ((Boolean.hashCode(this.isTicked) + ((Long.hashCode(this.dateTime) + ((this.name.hashCode() + ((Integer.hashCode(this.listId) + (Integer.hashCode(this.id) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Task(id=" + this.id + ", listId=" + this.listId + ", name=" + this.name + ", dateTime=" + this.dateTime + ", isTicked=" + this.isTicked + ", categoryId=" + this.categoryId + ")";
    }

    /**
     * The name is checked non-null before any field is assigned, so a failing call leaves no
     * partly built task.
     */
    public Task(int id, int listId, String name, long dateTime, boolean isTicked, int categoryId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.listId = listId;
        this.name = name;
        this.dateTime = dateTime;
        this.isTicked = isTicked;
        this.categoryId = categoryId;
    }
}
