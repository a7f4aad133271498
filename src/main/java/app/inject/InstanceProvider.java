package app.inject;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 whose invoke() builds the instance through create(), so a provider can be handed to
 * kotlin.LazyKt.lazy.
 */
public interface InstanceProvider extends Function0<Object> {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
