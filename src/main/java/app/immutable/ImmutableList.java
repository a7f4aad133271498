/*
 * Base for read-only random-access lists. Every mutator throws UnsupportedOperationException, and
 * all reads are built on the subclass's size() and get(int). contains, indexOf, lastIndexOf,
 * hashCode and equals walk indices through get. iterator and listIterator hand out
 * ImmutableListIterator cursors that also read through get. subList returns this, the shared empty
 * list or an ImmutableSubList view, so a subclass supplies only size, get and the internal array
 * accessors.
 */
package app.immutable;


import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * Shared cursor returned by listIterator(int) for every empty list; its position stays 0
     * because neither next nor previous can move it.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR;

    static {
        EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);
    }

    @Override
    public final void add(final int index, final Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final int index, final Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes size() elements into array from slot 0 and returns that count; array needs at least
     * size() slots.
     */
    @Override
    public int copyIntoArray(final Object[] array) {
        final int size = this.size();
        for (int i = 0; i < size; ++i) {
            array[i] = this.get(i);
        }
        return size;
    }

    @Override
    public boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    /**
     * Equal to any List with the same size and pairwise-equal elements in the same order.
     * RandomAccess lists are compared by index, others by walking both iterators until the first
     * mismatch.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof List) {
            final List list = (List) o;
            final int size = this.size();
            if (size == list.size()) {
                int i = 0;
                if (list instanceof RandomAccess) {
                    while (i < size) {
                        if (!java.util.Objects.equals(this.get(i), list.get(i))) {
                            return false;
                        }
                        ++i;
                    }
                    return true;
                }
                final Iterator iterator = this.iterator();
                final Iterator otherIterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return !otherIterator.hasNext();
                    }
                    if (!otherIterator.hasNext() || !java.util.Objects.equals(iterator.next(), otherIterator.next())) {
                        break;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final ImmutableListIterator listIterator(final int index) {
        // index may run from 0 to size inclusive; for example, size 3 accepts 3, which starts the
        // cursor past the last element.
        IndexChecks.checkPositionIndex(index, this.size());
        if (this.isEmpty()) {
            return ImmutableList.EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public ImmutableList subList(final int fromIndex, final int toIndex) {
        Objects.checkFromToIndex(fromIndex, toIndex, this.size());
        // Example on a 5-element list: subList(0,5) returns this, subList(2,2) returns the shared
        // empty list, and subList(1,3) returns a 2-element view at offset 1.
        final int length = toIndex - fromIndex;
        if (length == this.size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final int hashCode() {
        final int size = this.size();
        int hash = 1;
        for (int i = 0; i < size; ++i) {
            // Same formula as List.hashCode: start at 1, then hash = 31 * hash + element hash,
            // wrapping on int overflow. For example, [a] gives 31 + a.hashCode(). Elements must be
            // non-null here.
            hash = ~~(hash * 31 + this.get(i).hashCode());
        }
        return hash;
    }

    @Override
    public int indexOf(final Object o) {
        int notFound = -1;
        // A null argument returns -1 without scanning; otherwise the lowest index whose element
        // equals o is returned.
        if (o != null) {
            for (int size = this.size(), j = 0; j < size; ++j) {
                if (o.equals(this.get(j))) {
                    return j;
                }
            }
        }
        return notFound;
    }

    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public int lastIndexOf(final Object o) {
        int notFound = -1;
        if (o != null) {
            // Scans from the end, so the highest matching index is returned.
            for (int j = this.size() - 1; j >= 0; --j) {
                if (o.equals(this.get(j))) {
                    return j;
                }
            }
        }
        return notFound;
    }

    @Override
    public final Object remove(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(final int index, final Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator listIterator() {
        return this.listIterator(0);
    }
}
