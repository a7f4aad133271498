package L3;

/**
 * The name under which the archived-lists files call Kotlin's Intrinsics; the same short member
 * names as {@link i}.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void c(Object value) {
        i.c(value);
    }

    public static void e(Object value, String expression) {
        i.e(value, expression);
    }

    public static void f(Object value, String parameter) {
        i.f(value, parameter);
    }
}
