/*
 * Base of the read-only collections. It fills arrays through iteration and offers an optional
 * window onto a backing array. Array-backed subclasses override internalArray together with
 * internalArrayStart and internalArrayEnd, and callers read start and end only after internalArray
 * returned non-null. Every mutator is final, so no subclass can make the collection writable.
 */
package app.immutable;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Base of the read-only collections: every mutator throws UnsupportedOperationException, and
 * subclasses backed by an array expose it through internalArray and its bounds.
 */
public abstract class ImmutableCollection extends AbstractCollection {

    /**
     * Writes the elements in iteration order from index 0 and returns how many were written; the
     * array must have at least size() slots.
     */
    public int copyIntoArray(final Object[] array) {
        int i = 0;
        for (Object o : this) {
            // An array shorter than size() throws ArrayIndexOutOfBoundsException after the earlier
            // elements are already written.
            array[i++] = o;
        }
        return i;
    }

    /** The backing array, or null when the collection has none. */
    public Object[] internalArray() {
        return null;
    }

    /**
     * Valid only for subclasses whose internalArray returns an array. There, start and end bound
     * the elements.
     */
    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
