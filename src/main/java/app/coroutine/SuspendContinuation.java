package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dao.CategoryDao;

/**
 * Resume state for DrawableItemEmitter.emitItems. invokeSuspend stores the resumed value and re-enters
 * emitItems with this same object.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public final DrawableItemEmitter invoker;
    public int labelState;
    public Object result;

    public CategoryDao scope;

    public SuspendContinuation(DrawableItemEmitter drawableItemEmitter, Continuation completion) {
        super(completion);
        this.invoker = drawableItemEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending function that it is being resumed.
        this.labelState |= Integer.MIN_VALUE;
        return this.invoker.emitItems(null, this);
    }
}
