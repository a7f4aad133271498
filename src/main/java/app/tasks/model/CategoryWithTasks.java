/*
 * Pairs a possibly null Category with its task list; equality and hashing cover both, and the
 * lists are compared element by element through ArrayList.equals.
 */
package app.tasks.model;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.Category;

import java.util.ArrayList;

public final class CategoryWithTasks {
    public final Category category;
    public final ArrayList tasks;

    /**
     * Only tasks is required and category may be null. The list is stored as given, so later
     * changes to it show through this object and alter its hash.
     */
    public CategoryWithTasks(Category category, ArrayList tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.category = category;
        this.tasks = tasks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryWithTasks)) {
            return false;
        }
        CategoryWithTasks categoryWithTasks = (CategoryWithTasks) obj;
        return Intrinsics.areEqual(this.category, categoryWithTasks.category) && Intrinsics.areEqual(this.tasks, categoryWithTasks.tasks);
    }

    @Override
    public final int hashCode() {
        return ((this.category == null ? 0 : this.category.hashCode()) * 31) + this.tasks.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryWithTasks(category=" + this.category + ", tasks=" + this.tasks + ")";
    }
}
