/*
 * Pairs a TaskList with its tasks; equality and hashing cover both, and the tasks are compared
 * element by element.
 */
package app.tasks.model;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.TaskList;

import java.util.ArrayList;

public final class ListWithTasks {
    public final TaskList list;
    public final ArrayList tasks;

    /**
     * Only tasks is checked here, yet equals and hashCode call methods on list, so list must be
     * non-null for them.
     */
    public ListWithTasks(TaskList list, ArrayList tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.list = list;
        this.tasks = tasks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListWithTasks)) {
            return false;
        }
        ListWithTasks listWithTasks = (ListWithTasks) obj;
        return this.list.equals(listWithTasks.list) && Intrinsics.areEqual(this.tasks, listWithTasks.tasks);
    }

    @Override
    public final int hashCode() {
        // The hash follows the list's current elements, so mutating tasks changes it.
        return (this.list.hashCode() * 31) + this.tasks.hashCode();
    }

    @Override
    public final String toString() {
        return "ListWithTasks(list=" + this.list + ", tasks=" + this.tasks + ")";
    }
}
