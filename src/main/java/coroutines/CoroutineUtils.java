package coroutines;

import app.reminders.flow.JobLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import scopes.AppCoroutineScope;

/** The application's scope helpers, on kotlinx.coroutines. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** A supervisor job, so one failed child does not cancel the application scope. */
    public static Job createJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static AppCoroutineScope createScope(final CoroutineContext context) {
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    public static Job launch(final CoroutineScope scope, final CoroutineContext context,
            final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, final int mask) {
        return JobLauncher.launch(scope, context, block, mask);
    }
}
