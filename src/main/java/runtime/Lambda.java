package runtime;

/** kotlin.jvm.internal.Lambda, the base of the Kotlin lambdas written as classes. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public Lambda(final int arity) {
        super(arity);
    }
}
