package app.coroutines;

import kotlin.coroutines.Continuation;

/** A suspended coroutine waiting for a result. */
public interface PendingContinuation extends Continuation<Object> {
}
