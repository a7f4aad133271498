package app.core;

import kotlin.ResultKt;

/** Kotlin Result values for Java callers. */
public final class ResultFactory {
    private ResultFactory() {
    }

    /** The failure value that Continuation.resumeWith takes (Result.failure(exception)). */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
