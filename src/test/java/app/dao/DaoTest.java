/*
 * Helpers that read LiveData for the DAO tests. first waits for the first non-null value, and
 * assertEventually polls until the shown value matches.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import quavono.products.listmaster.AppTest;

/** The DAO tests' common step: observed queries. */
abstract class DaoTest extends AppTest {

    static <T> T first(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        waitFor("a value", () -> value.get() != null);
        return value.get();
    }

    /** Observes the data until its value, seen through show, is the expected one. */
    static <T, S> void assertEventually(S expected, LiveData<T> data, Function<T, S> show) {
        // asLiveData only runs its query while observed, so without an observer the value would
        // stay null.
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
