/*
 * Read-only view of a contiguous range of a parent ImmutableList that shifts every index by offset
 * without copying anything. The internal array accessors report the parent's backing array,
 * narrowed to this view's range.
 */
package app.immutable;


import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;

public final class ImmutableSubList extends ImmutableList {

    public final ImmutableList list;
    public final transient int offset;
    public final transient int length;

    /**
     * Does no range checks, so offset through offset + length must lie within list.
     */
    public ImmutableSubList(final ImmutableList list, final int offset, final int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.list.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // For example, a parent starting at 0 with offset 2 and length 3 covers backing slots 2 up
        // to 5, exclusive.
        return this.list.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.list.internalArrayStart() + this.offset;
    }

    @Override
    public final Object get(final int index) {
        // Checked against length, not the parent's size, so a read cannot go past the view's own
        // end.
        Objects.checkIndex(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public final ImmutableList subList(final int fromIndex, final int toIndex) {
        Objects.checkFromToIndex(fromIndex, toIndex, this.length);
        // Shifts the range into parent coordinates so the result is built from the parent, not
        // layered on this view. For example, with offset 2, subList(1,3) becomes
        // list.subList(3,5).
        return this.list.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
