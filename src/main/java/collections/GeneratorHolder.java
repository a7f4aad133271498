package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault, as the inlined Kotlin collection code calls it. */
public final class GeneratorHolder {
    private GeneratorHolder() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
