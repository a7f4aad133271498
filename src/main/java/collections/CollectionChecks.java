package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's index-overflow report of mapIndexed, as the inlined Kotlin collection code calls it. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
