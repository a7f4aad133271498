/*
 * Wraps a TaskDao relation loader as a Kotlin one-argument function that casts the map, calls the
 * loader and returns Unit.INSTANCE.
 */
package app.dao;

import app.tasks.Category;
import app.tasks.Task;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/** Forwards a relation map to the matching loader of a {@link TaskDao}; kind selects the loader. */
public final class TaskDaoCallbackAdapter implements Function1 {

    public final int kind;
    public final TaskDao dao;

    public TaskDaoCallbackAdapter(TaskDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object map) {
        // The numbering differs from DaoCallbackAdapter: here kind 0 loads categories and the
        // default loads tasks, and the task map holds one Task per key rather than a list.
        switch (this.kind) {
            case 0:
                this.dao.loadCategories((LongSparseArray<Category>) map);
                return Unit.INSTANCE;
            case 1:
                this.dao.loadReminders((LongSparseArray<app.tasks.Reminder>) map);
                return Unit.INSTANCE;
            default:
                this.dao.loadTasks((LongSparseArray<Task>) map);
                return Unit.INSTANCE;
        }
    }
}
