package app.dao;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import quavono.products.listmaster.AppTest;

/** The DAO tests' common steps: suspending calls and observed queries. */
abstract class DaoTest extends AppTest {

    /** Runs a suspending call to its end, as the jobs do. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static <T> T first(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        waitFor("a value", () -> value.get() != null);
        return value.get();
    }

    /** Observes the data until its value, seen through show, is the expected one. */
    static <T, S> void assertEventually(S expected, LiveData<T> data, Function<T, S> show) {
        if (!data.hasObservers()) {
            data.observeForever(value -> { });
        }
        try {
            waitFor("" + expected, () -> data.getValue() != null && expected.equals(show.apply(data.getValue())));
        } catch (AssertionError e) {
            assertEquals(expected, data.getValue() == null ? null : show.apply(data.getValue()));
        }
    }
}
