package L3;

import kotlin.jvm.internal.Lambda;

/**
 * The short name under which the category and alarm screens' suppliers extend Kotlin's
 * {@link Lambda}.
 */
public abstract class j extends Lambda {
    public j(int arity) {
        super(arity);
    }
}
