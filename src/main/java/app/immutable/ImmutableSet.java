/*
 * Base for read-only hash sets. construct deduplicates an input array into an open-addressing
 * table sized by chooseTableSize. It returns the empty set, a SingletonImmutableSet, or a
 * RegularImmutableSet that keeps the table, its mask, the unique elements and their hash sum.
 * equals compares with any Set by size and containment, using the stored hash sums of two
 * RegularImmutableSets for a quick reject.
 */
package app.immutable;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {

    /**
     * Cached list view of the elements, filled lazily by RegularImmutableSet.iterator; being
     * transient, it is not serialized.
     */
    public transient ImmutableList asList;

    /**
     * Power-of-two table size that setSize fills to under 70%; e.g. setSize=5 gives 8 since 5.6 >= 5, and setSize=6
     * gives 16. Inputs of 1073741824 or more throw.
     */
    public static int chooseTableSize(final int setSize) {
        // Values below 2 are treated as 2, so the smallest table returned is 4 slots.
        final int max = Math.max(setSize, 2);
        boolean withinLimit = true;
        // Below this bound the doubling loop is used. From it up to 1073741824 the table is capped
        // at 1073741824, the largest power of two an int holds.
        if (max < 751619276) {
            int tableSize;
            // Starts at the smallest power of two that is at least max, then doubles while 70% of
            // it is still below max.
            for (tableSize = Integer.highestOneBit(max - 1) << 1; tableSize * 0.7 < max; tableSize <<= 1) {}
            return tableSize;
        }
        if (max >= 1073741824) {
            withinLimit = false;
        }
        if (withinLimit) {
            return 1073741824;
        }
        throw new IllegalArgumentException("collection too large");
    }

    /**
     * Builds a set from the first count entries of array, dropping duplicates by equals. The array is
     * rewritten: unique elements move to the front in first-seen order and the rest of the first count
     * slots are nulled.
     */
    public static ImmutableSet construct(final int count, final Object... array) {
        if (count == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (count != 1) {
            final int tableSize = chooseTableSize(count);
            final Object[] table = new Object[tableSize];
            final int mask = tableSize - 1;
            int uniqueCount = 0;
            // Sum of the unique elements' hash codes, as Set.hashCode defines it; stored so that
            // RegularImmutableSet.hashCode is a plain field read.
            int hash = 0;
            for (int i = 0; i < count; ++i) {
                final Object element = array[i];
                if (element == null) {
                    throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
                }
                final int hashCode = element.hashCode();
                int smear = Hashing.smear(hashCode);
                // Linear probing; unique elements are moved to the front of the input array.
                while (true) {
                    // The mask keeps each probe inside the table and wraps past the last slot back
                    // to slot 0.
                    final int slot = smear & mask;
                    final Object existing = table[slot];
                    if (existing == null) {
                        // uniqueCount never exceeds i, so this write never overwrites an input
                        // element that is still unread.
                        array[uniqueCount] = element;
                        table[slot] = element;
                        hash += hashCode;
                        ++uniqueCount;
                        break;
                    }
                    // Duplicates by equals are skipped, so the first occurrence is the one kept.
                    if (existing.equals(element)) {
                        break;
                    }
                    ++smear;
                }
            }
            // Clears the slots that the dropped duplicates left behind.
            Arrays.fill(array, uniqueCount, count, null);
            if (uniqueCount == 1) {
                final Object onlyElement = array[0];
                Objects.requireNonNull(onlyElement);
                return new SingletonImmutableSet(onlyElement);
            }
            // Many duplicates leave the table oversized. For example, 10 inputs give a 16-slot
            // table; if only 2 are unique, chooseTableSize(2) = 4 < 8, so the set is rebuilt from
            // the deduplicated front of array with a 4-slot table.
            if (chooseTableSize(uniqueCount) < tableSize / 2) {
                return construct(uniqueCount, array);
            }
            final int length = array.length;
            Object[] elements;
            // Trims the element array when the unique elements fill under three quarters of it.
            // For example, length 8 gives a threshold of 6: 5 unique elements are copied into a
            // new array, while 6 keep using array, with count bounding reads.
            if (uniqueCount < (length >> 1) + (length >> 2)) {
                elements = Arrays.copyOf(array, uniqueCount);
            } else {
                elements = array;
            }
            return new RegularImmutableSet(hash, mask, uniqueCount, elements, table);
        }
        else {
            final Object onlyElement = array[0];
            Objects.requireNonNull(onlyElement);
            return new SingletonImmutableSet(onlyElement);
        }
    }

    @Override
    public boolean equals(final Object o) {
        boolean equals = true;
        if (o == this) {
            return true;
        }
        // Two RegularImmutableSets with different stored hash sums cannot be equal, so this
        // rejects them without probing.
        if (o instanceof ImmutableSet && this instanceof RegularImmutableSet) {
            final ImmutableSet other = (ImmutableSet) o;
            if (other instanceof RegularImmutableSet && this.hashCode() != o.hashCode()) {
                return false;
            }
        }
        if (this != o) {
            if (o instanceof Set) {
                final Set set = (Set) o;
                // A NullPointerException or ClassCastException thrown during the size or
                // containment check counts as not equal.
                try {
                    // Equal sizes plus this containing every element of set means both hold the
                    // same elements.
                    if (this.size() == set.size() && this.containsAll(set)) {
                        return equals;
                    }
                }
                catch (NullPointerException | ClassCastException ex) {
                }
            }
            equals = false;
        }
        return equals;
    }

    /**
     * Subclasses keep this equal to the sum of element hash codes, which the Set contract and the
     * quick reject in equals both rely on.
     */
    @Override
    public abstract int hashCode();
}
