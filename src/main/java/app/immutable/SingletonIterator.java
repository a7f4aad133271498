/*
 * Iterator that returns value exactly once: next sets done, after which hasNext is false and any
 * further next throws NoSuchElementException.
 */
package app.immutable;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {

    public boolean done;
    public final Object value;

    public SingletonIterator(final Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !done;
    }

    @Override
    public final Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return value;
    }
}
