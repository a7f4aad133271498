/*
 * Validates insertion positions for list operations.
 */
package app.immutable;

import java.util.Objects;

/** Index check of the immutable lists; it throws IndexOutOfBoundsException when it fails. */
public final class IndexChecks {

    private IndexChecks() {
    }

    /** A position between elements: 0 to size. */
    public static int checkPositionIndex(final int index, final int size) {
        // size + 1 lets index equal size: size 3 accepts 0 through 3 and rejects -1 and 4.
        return Objects.checkIndex(index, size + 1);
    }
}
