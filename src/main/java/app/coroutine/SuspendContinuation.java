package app.coroutine;

import E3.b_2;
import app.dao.CategoryDao;

/**
 * Resume state for DrawableItemEmitter.emitItems. k stores the resumed value and re-enters
 * emitItems with this same object.
 */
public final class SuspendContinuation extends b_2 {
    public final DrawableItemEmitter invoker;
    public int labelState;
    public Object result;

    public CategoryDao scope;

    public SuspendContinuation(DrawableItemEmitter drawableItemEmitter, b_2 completion) {
        super(completion);
        this.invoker = drawableItemEmitter;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending function that it is being resumed.
        this.labelState |= Integer.MIN_VALUE;
        return this.invoker.emitItems(null, this);
    }
}
