package R2;

/** ListDatabase's companion object, used as the lock under which the single database is built. */
public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
