/*
 * Holds the suspended state of TaskListTransactions.deleteList. When resumed, it stores the
 * result, sets the sign bit of stateFlags, and calls deleteList again with this object, passing
 * null for the dao and the list.
 */
package app.dao;

import app.tasks.TaskList;

public final class ReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public TaskList list;
    public TaskListDao dao;

    public ReminderContinuation(final kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return TaskListTransactions.deleteList(null, null, this);
    }
}
