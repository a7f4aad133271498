package app.dao;

import app.tasks.TaskList;

public final class PinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public int stateFlags2;
    public TaskListDao dao;
    public TaskList oldList;
    public TaskList newList;

    public PinContinuation(final kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Unlike the other continuations, this one sets the sign bit in stateFlags2, not
        // stateFlags, before re-entering updateList with this object.
        this.result = result;
        this.stateFlags2 |= Integer.MIN_VALUE;
        return TaskListTransactions.updateList(null, null, null, this);
    }
}
