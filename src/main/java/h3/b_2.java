package h3;

/** Tells whether a text is precomputed; this base knows of none. */
public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public boolean d(CharSequence text) {
        return false;
    }
}
