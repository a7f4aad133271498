package L3;

import kotlin.reflect.KClass;

/**
 * The name under which ArchivedListsFragment calls Kotlin's Reflection; the same short member
 * name as {@link p_2}.
 */
public final class Reflection {
    private Reflection() {
    }

    public static KClass a(Class javaClass) {
        return p_2.a(javaClass);
    }
}
