/*
 * Gives Java callers one static call that starts a suspend block as a coroutine and returns its
 * Job for cancelling or joining.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts a job from Java. The jobs (the Kotlin *Job / *Action classes) are suspend blocks, built
 * as new X(..., null), and are started as Kotlin's launch with default arguments: scope, context,
 * job, and the mask of the arguments left to their defaults.
 */
public final class JobLauncher {

    /**
     * Never instantiated; only the static method is used.
     */
    private JobLauncher() {
    }

    /**
     * Bit 1 of mask (or a null context) means no context is given, so the job runs in the
     * scope's own context; it is started at once.
     */
    public static Job launch(final CoroutineScope scope, final CoroutineContext context,
            final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> job, final int mask) {
        // Only bit 0 of mask is read. For example, mask 1 or 3 uses EmptyCoroutineContext even
        // when a context is given, while mask 0 or 2 passes a non-null context on, and launch adds
        // it to the scope's context.
        final CoroutineContext jobContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // The start mode is always DEFAULT, whatever the other mask bits hold, so the job is
        // scheduled right away.
        return BuildersKt.launch(scope, jobContext, CoroutineStart.DEFAULT, job);
    }
}
