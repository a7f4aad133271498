package functions;

import kotlin.jvm.functions.Function0;

/** A kotlin Function0 whose body is written as provide(). */
public interface Provider<R> extends Function0<R> {

    R provide();

    @Override
    default R invoke() {
        return provide();
    }
}
