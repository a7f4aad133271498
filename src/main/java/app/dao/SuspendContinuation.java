package app.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

/** Continuation that re-enters the suspending function once it is resumed. */
public final class SuspendContinuation extends ContinuationImpl {

    public CategoryDao dao;
    public List results;
    public Object result;
    public int label;
    public int state;

    /**
     * Resume flag lives in the sign bit of state; the OR in invokeSuspend keeps every lower bit.
     */
    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept here so the re-entered call can read the value it was resumed with.
        this.result = result;
        // marks the continuation as resumed before re-entering
        this.state |= Integer.MIN_VALUE;
        return CategoryReorder.reorder(null, null, this);
    }
}
