/*
 * Turns an OutcomeReceiver callback into the resumption of a coroutine Continuation. The first
 * onResult or onError resumes it with the value or a failure result. The inherited AtomicBoolean
 * starts false and records that an outcome arrived.
 */
package app.compat;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation<Object> continuation;

    @Override // android.os.OutcomeReceiver
    public final void onError(Throwable error) {
        // compareAndSet lets only the first callback, from either method, resume the continuation;
        // later calls do nothing.
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    @Override // android.os.OutcomeReceiver
    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

    public ContinuationOutcomeReceiver(Continuation<Object> continuation) {
        super(false);
        this.continuation = continuation;
    }
}
