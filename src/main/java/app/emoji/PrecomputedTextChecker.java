/*
 * Returns true only for Android PrecomputedText instances; the constructor's int is passed
 * straight to BasePrecomputedTextChecker.
 */
package app.emoji;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends BasePrecomputedTextChecker {

    @Override
    public final boolean isPrecomputedText(CharSequence text) {
        return text instanceof PrecomputedText;
    }

    public PrecomputedTextChecker(int value) {
        super(value);
    }
}
