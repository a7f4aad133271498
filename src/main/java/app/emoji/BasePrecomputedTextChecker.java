/*
 * Answers false for every text; kind is stored but not read here, and subclasses may override the
 * check.
 */
package app.emoji;

/** Tells whether a text is precomputed; this base knows of none. */
public class BasePrecomputedTextChecker {
    public final int kind;

    public BasePrecomputedTextChecker(int kind) {
        this.kind = kind;
    }

    public boolean isPrecomputedText(CharSequence text) {
        return false;
    }
}
