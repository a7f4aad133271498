package L3;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The short name under which the category and alarm screens call Kotlin's {@link Reflection}.
 */
public final class p_2 {
    private p_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
