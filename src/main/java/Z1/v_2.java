package Z1;

import java.util.Objects;

public final class v_2 {

    private v_2() {
    }

    /** Null-safe equality. */
    public static boolean k(final Object a, final Object b) {
        return Objects.equals(a, b);
    }
}
