package app.immutable;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {

    public transient ImmutableList asList;

    /**
     * Power-of-two table size that n fills to under 70%; e.g. n=5 gives 8 since 5.6 >= 5, and n=6
     * gives 16. Inputs of 1073741824 or more throw.
     */
    public static int chooseTableSize(final int n) {
        final int max = Math.max(n, 2);
        boolean b = true;
        if (max < 751619276) {
            int i;
            for (i = Integer.highestOneBit(max - 1) << 1; i * 0.7 < max; i <<= 1) {}
            return i;
        }
        if (max >= 1073741824) {
            b = false;
        }
        if (b) {
            return 1073741824;
        }
        throw new IllegalArgumentException("collection too large");
    }

    /**
     * Builds a set from the first n entries of array, dropping duplicates by equals. The array is
     * rewritten: unique elements move to the front in first-seen order and the rest of the first n
     * slots are nulled.
     */
    public static ImmutableSet construct(final int n, final Object... array) {
        if (n == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (n != 1) {
            final int chooseTableSize = chooseTableSize(n);
            final Object[] array2 = new Object[chooseTableSize];
            final int n2 = chooseTableSize - 1;
            int n3 = 0;
            int n4 = 0;
            for (int i = 0; i < n; ++i) {
                final Object o = array[i];
                if (o == null) {
                    // A null element is rejected with its index.
                    throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
                }
                final int hashCode = o.hashCode();
                int smear = Hashing.smear(hashCode);
                // Linear probing; unique elements are moved to the front of the input array.
                while (true) {
                    final int n5 = smear & n2;
                    final Object o2 = array2[n5];
                    if (o2 == null) {
                        array[n3] = o;
                        array2[n5] = o;
                        // The set hash is the sum of the unique elements' hashes, matching the
                        // Set.hashCode contract.
                        n4 += hashCode;
                        ++n3;
                        break;
                    }
                    if (o2.equals(o)) {
                        break;
                    }
                    ++smear;
                }
            }
            Arrays.fill(array, n3, n, null);
            if (n3 == 1) {
                final Object o3 = array[0];
                Objects.requireNonNull(o3);
                return new SingletonImmutableSet(o3);
            }
            // If duplicates shrank the set so far that a table under half this size would do,
            // rebuild from the compacted prefix.
            if (chooseTableSize(n3) < chooseTableSize / 2) {
                return construct(n3, array);
            }
            final int length = array.length;
            Object[] array3;
            // The input array is kept only when the unique count reaches 75% of its length; e.g.
            // length 8 keeps it for 6 or more.
            if (n3 < (length >> 1) + (length >> 2)) {
                array3 = Arrays.copyOf(array, n3);
            } else {
                array3 = array;
            }
            return new RegularImmutableSet(n4, n2, n3, array3, array2);
        }
        else {
            final Object o4 = array[0];
            Objects.requireNonNull(o4);
            return new SingletonImmutableSet(o4);
        }
    }

    @Override
    public boolean equals(final Object o) {
        boolean equals = true;
        if (o == this) {
            return true;
        }
        if (o instanceof ImmutableSet && this instanceof RegularImmutableSet) {
            final ImmutableSet other = (ImmutableSet) o;
            // Two regular sets with different cached hashes cannot be equal, so the element check
            // is skipped.
            if (other instanceof RegularImmutableSet && this.hashCode() != o.hashCode()) {
                return false;
            }
        }
        if (this != o) {
            if (o instanceof Set) {
                final Set set = (Set) o;
                try {
                    // Sizes must match and every element of the other set must be here; a
                    // NullPointerException or ClassCastException from that check means not equal.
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

    @Override
    public abstract int hashCode();
}
