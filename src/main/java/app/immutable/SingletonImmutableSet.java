/*
 * One-element immutable set. contains, hashCode and toString all delegate to the single element,
 * and iteration uses a SingletonIterator that yields it once.
 */
package app.immutable;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {

    public final transient Object element;

    public SingletonImmutableSet(final Object element) {
        this.element = element;
    }

    @Override
    public final int copyIntoArray(final Object[] array) {
        array[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(final Object o) {
        return this.element.equals(o);
    }

    @Override
    public final int hashCode() {
        // Equal to the hash sum over one element, matching the other sets, so equal sets hash
        // alike.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        final String string = this.element.toString();
        // Capacity covers the element text plus the two brackets; for example, element text ab
        // gives [ab].
        return new StringBuilder(String.valueOf(string).length() + 2).append('[').append(string).append(']').toString();
    }
}
