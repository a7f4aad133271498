package coroutines;

import app.reminders.flow.JobLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch, in the form the sheets and category screens call it. */
public final class Coroutines {

    private Coroutines() {
    }

    public static Job launch(final CoroutineScope scope, final CoroutineContext context,
            final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, final int mask) {
        return JobLauncher.launch(scope, context, block, mask);
    }
}
