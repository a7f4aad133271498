package y3;

/**
 * The name under which ListObserver returns Kotlin's {@link kotlin.Unit}.
 */
public final class Unit {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
