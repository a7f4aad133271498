package app.text;

import kotlin.text.StringsKt;

/** Kotlin's String.isBlank() for Java callers. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
