/*
 * Turns a Kotlin Function1 into a LiveData Observer. Every onChanged value is passed straight to
 * callback, whatever the dataType. Through FunctionAdapter, equality rests on the wrapped function
 * rather than on the adapter instance.
 */
package app.shoppinglist;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Forwards each observed value to the wrapped function; equality follows that function.
public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 callback;
    /**
     * Used only to select a switch branch; every branch does the same thing, so it changes no
     * behavior.
     */
    public final int dataType;

    public LiveDataObserverAdapter(int dataType, Function1 callback) {
        super();
        this.callback = callback;
        this.dataType = dataType;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        // Every case returns callback, so the delegate is the same for any dataType.
        switch (this.dataType) {
            case 0:
                return callback;
            case 1:
                return callback;
            case 2:
                return callback;
            case 3:
                return callback;
            case 4:
                return callback;
            case 5:
                return callback;
            case 6:
                return callback;
            case 7:
                return callback;
            case 8:
                return callback;
            default:
                return callback;
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.dataType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                // Cases 0 to 8 fall through to default, and the value is forwarded unchanged, null
                // included.
                callback.invoke(value);
                return;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer)) {
            return false;
        } else {
            // Any Observer that is also a FunctionAdapter equals this one when its delegate equals
            // callback, so two adapters around the same function are equal whatever their
            // dataType.
            return other instanceof FunctionAdapter && callback.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.dataType) {
            case 0:
            default:
                // Hashes the callback, so equal adapters, which share a callback, get equal
                // hashes.
                return callback.hashCode();
        }
    }
}
