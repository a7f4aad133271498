package K3;

import kotlin.jvm.functions.Function0;

/**
 * The short name under which the category and alarm screens' view-model suppliers are Kotlin
 * {@link Function0}s: {@link #b} is the body that {@link #invoke} runs.
 */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
