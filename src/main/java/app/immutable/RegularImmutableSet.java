/*
 * Hash set produced by ImmutableSet.construct. elements holds the unique values in first-seen
 * order in its first count slots, and table holds the same values at their probe positions. mask
 * is the table length minus one, and hash is the summed hash codes. contains probes table, while
 * iteration, copying and the internal array accessors use elements.
 */
package app.immutable;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Its zero-length table makes contains return false without probing.
     */
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int count;

    public RegularImmutableSet(final int hash, final int mask, final int count, final Object[] elements, final Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(final Object[] array) {
        final Object[] elements = this.elements;
        final int count = this.count;
        System.arraycopy(elements, 0, array, 0, count);
        return count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final boolean contains(final Object o) {
        // Follows the same smear-and-mask linear probing as construct and stops at the first empty
        // slot. The probe ends because chooseTableSize fills the table to at most 70%, leaving an
        // empty slot.
        if (o != null) {
            final Object[] table = this.table;
            if (table.length != 0) {
                int slot = Hashing.smear((o == null) ? 0 : o.hashCode());
                while (true) {
                    slot &= this.mask;
                    final Object candidate = table[slot];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(o)) {
                        return true;
                    }
                    slot++;
                }
            }
        }
        return false;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Iterator iterator() {
        // Builds the list view over elements once and caches it in asList, so later calls reuse
        // it.
        ImmutableList asList = this.asList;
        if (asList == null) {
            final int count = this.count;
            if (count == 0) {
                asList = RegularImmutableList.EMPTY;
            } else {
                // Wraps elements without copying; count limits the view when elements has spare
                // trailing slots.
                asList = new RegularImmutableList(count, this.elements);
            }
            this.asList = asList;
        }
        return asList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
