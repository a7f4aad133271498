/*
 * Array-backed immutable list that reads only the first length slots of its array, so a longer
 * shared array such as a set's elements works. EMPTY is the shared zero-length instance.
 */
package app.immutable;


import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {

    public static final RegularImmutableList EMPTY;
    public final transient Object[] array;
    /**
     * Number of leading array slots that belong to the list; array.length may be larger.
     */
    public final transient int length;

    static {
        EMPTY = new RegularImmutableList(0, new Object[0]);
    }

    public RegularImmutableList(final int length, final Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(final Object[] array) {
        final Object[] array2 = this.array;
        final int length = this.length;
        // Copies length elements, so the target needs at least that many slots.
        System.arraycopy(array2, 0, array, 0, length);
        return length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(final int index) {
        Objects.checkIndex(index, this.length);
        final Object element = this.array[index];
        // Every slot read must be non-null; a null slot throws NullPointerException.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }
}
