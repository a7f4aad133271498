/*
 * Bidirectional read-only cursor over an ImmutableList. position counts the elements before the
 * cursor and moves one step per next or previous, with each read going through the list's get.
 * add, set and the inherited remove all throw.
 */
package app.immutable;


import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {

    /**
     * Snapshot bound taken once in the constructor; hasNext compares against it, not against the
     * live list.
     */
    public final int size;
    public int position;
    public final ImmutableList list;

    /**
     * index may equal the size, placing the cursor after the last element; size is read only once,
     * here.
     */
    public ImmutableListIterator(final ImmutableList list, final int index) {
        final int size = list.size();
        IndexChecks.checkPositionIndex(index, size);
        this.size = size;
        this.position = index;
        this.list = list;
    }

    public final Object elementAt(final int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Reads at the current position, then advances. For example, with size 2 and position
            // 1 it returns element 1 and leaves position at 2, after which hasNext is false.
            return this.elementAt(this.position++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Steps back first and then reads, so a previous right after a next returning element
            // i returns that same element i.
            return this.elementAt(--this.position);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
