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
    public final ArchivedFragmentTickList fragment;

    public ListObserver(ArchivedFragmentTickList fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Each cast throws if the kind does not match the value's type.
                TaskList taskList = (TaskList) value;
                fragment.taskList.setValue(taskList);
                return Unit.INSTANCE;
            case 1:
                List unTickedItems = (List) value;
                fragment.unTickedItems.setValue(unTickedItems);
                return Unit.INSTANCE;
            default:
                List tickedItems = (List) value;
                fragment.tickedItems.setValue(tickedItems);
                return Unit.INSTANCE;
        }
    }
}
