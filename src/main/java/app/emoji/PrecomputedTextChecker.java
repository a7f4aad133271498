package app.emoji;

import android.text.PrecomputedText;

import h3.b_2;

public final class PrecomputedTextChecker extends b_2 {

    @Override
    public final boolean d(CharSequence text) {
        return text instanceof PrecomputedText;
    }

    public PrecomputedTextChecker(int value) {
        super(value);
    }
}
