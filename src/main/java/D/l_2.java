package D;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The name under which CategoryTickListFragment holds its navigation arguments: a {@link Lazy}
 * backed by {@link NavArgsLazy}, which finds the Args class's fromBundle.
 */
public final class l_2 implements Lazy {
    public final NavArgsLazy args;

    public l_2(KClass argsClass, Function0 argumentProducer) {
        this.args = new NavArgsLazy(argsClass, (Function0<Bundle>) argumentProducer);
    }

    @Override
    public final NavArgs getValue() {
        return this.args.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.args.isInitialized();
    }
}
