package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check under the name TaskListDao uses. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
