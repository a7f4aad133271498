package app.immutable;

import java.util.Objects;

/** Index checks of the immutable lists; each throws IndexOutOfBoundsException when it fails. */
public final class PlaceholderUtil {

    private PlaceholderUtil() {
    }

    /** An element index: 0 to size - 1. */
    public static int checkElementIndex(final int index, final int size) {
        return Objects.checkIndex(index, size);
    }

    /** A position between elements: 0 to size. */
    public static int checkPositionIndex(final int index, final int size) {
        return Objects.checkIndex(index, size + 1);
    }

    /** A range start to end with 0 <= start <= end <= size. */
    public static void checkRangeIndexes(final int start, final int end, final int size) {
        Objects.checkFromToIndex(start, end, size);
    }
}
