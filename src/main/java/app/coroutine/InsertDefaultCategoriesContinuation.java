/*
 * Carries one insertDefaultCategories call across its suspensions. The coroutine machinery calls
 * invokeSuspend when an awaited insert finishes, and the call continues from the point it reached.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dao.CategoryDao;

/**
 * Resume state for DefaultCategoriesCallback.insertDefaultCategories. invokeSuspend stores the resumed
 * value and re-enters insertDefaultCategories with this same object.
 */
public final class InsertDefaultCategoriesContinuation extends ContinuationImpl {
    public final DefaultCategoriesCallback callback;
    public int label;
    /**
     * The value that the last awaited insert resumed with.
     */
    public Object result;

    public CategoryDao dao;

    public InsertDefaultCategoriesContinuation(DefaultCategoriesCallback callback, Continuation completion) {
        super(completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspending function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Returns either the suspension marker, when another insert suspends, or the call's final
        // result.
        return this.callback.insertDefaultCategories(null, this);
    }
}
