/*
 * Lets a CategoryDao relation loader stand in where a Kotlin one-argument function is expected:
 * invoke casts its argument, calls loadTasks for kind 0, loadReminders for kind 1 and
 * loadCategories for any other kind, then returns Unit.INSTANCE.
 */
package app.dao;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/** Forwards a relation map to the matching loader of a {@link CategoryDao}; kind selects the loader. */
public final class DaoCallbackAdapter implements Function1 {

    public final int kind;
    public final CategoryDao dao;

    public DaoCallbackAdapter(CategoryDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object map) {
        // The casts check only that the argument is a LongSparseArray; a wrong element type
        // surfaces later, when the loader reads the values.
        switch (this.kind) {
            case 0:
                this.dao.loadTasks((LongSparseArray<ArrayList<Task>>) map);
                return Unit.INSTANCE;
            case 1:
                this.dao.loadReminders((LongSparseArray<Reminder>) map);
                return Unit.INSTANCE;
            default:
                this.dao.loadCategories((LongSparseArray<Category>) map);
                return Unit.INSTANCE;
        }
    }
}
