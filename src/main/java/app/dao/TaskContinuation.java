/*
 * Holds the suspended state of TaskListTransactions.insertList. When resumed, it stores the
 * result, sets the sign bit of stateFlags, and calls insertList again with this object, passing
 * null for the dao and the list.
 */
package app.dao;

import app.tasks.TaskList;

public final class TaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public TaskList list;
    public TaskListDao dao;

    public TaskContinuation(final kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return TaskListTransactions.insertList(null, null, this);
    }
}
