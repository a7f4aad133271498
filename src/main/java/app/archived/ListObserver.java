package app.archived;

import kotlin.jvm.functions.Function1;

import quavono.products.listmaster.fragments.lists.archived.ArchivedFragmentTickList;

import app.tasks.TaskList;

import java.util.List;

import kotlin.Unit;

/**
 * Pushes each emitted value into one holder on the tick-list fragment, chosen by kind: 0 the list,
 * 1 its open tasks, any other kind its ticked tasks.
 */
public final class ListObserver implements Function1 {

    public final int kind;
    public final ArchivedFragmentTickList list;

    public ListObserver(ArchivedFragmentTickList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Each cast throws if the kind does not match the value's type.
                TaskList taskList = (TaskList) value;
                list.taskList.setValue(taskList);
                return Unit.INSTANCE;
            case 1:
                List unTickedItems = (List) value;
                list.unTickedItems.setValue(unTickedItems);
                return Unit.INSTANCE;
            default:
                List tickedItems = (List) value;
                list.tickedItems.setValue(tickedItems);
                return Unit.INSTANCE;
        }
    }
}
