/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each onChanged value to the
 * delegate: through handle for kinds 0 to 6 and through invoke otherwise. Through FunctionAdapter
 * it exposes the delegate. equals and hashCode depend only on that delegate, so wrappers around
 * the same delegate match whatever their kinds.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Bridges an Observer to a Function1. Kinds 0–6 require a CallbackHandler delegate, and a wrong
 * type throws ClassCastException on first use; any other kind takes any Function1.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Decides only whether onChanged calls handle or invoke, and which cast equals makes. hashCode
     * ignores it.
     */
    public final int kind;
    /**
     * Receives each observed value, and its equality defines the wrapper's equality.
     */
    public final Function1 delegate;

    public ObserverWrapper(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.delegate;
    }

    @Override // Observer
    public final void onChanged(Object arg) {
        switch (this.kind) {
            case 0:
                ((CallbackHandler) this.delegate).handle(arg);
                break;
            case 1:
                ((CallbackHandler) this.delegate).handle(arg);
                break;
            case 2:
                ((CallbackHandler) this.delegate).handle(arg);
                break;
            case 3:
                ((CallbackHandler) this.delegate).handle(arg);
                break;
            case 4:
                ((CallbackHandler) this.delegate).handle(arg);
                break;
            case 5:
                ((CallbackHandler) this.delegate).handle(arg);
                break;
            case 6:
                ((CallbackHandler) this.delegate).handle(arg);
                return;
            default:
                // Kinds outside 0 to 6 call the delegate as a plain Function1 and drop its result.
                this.delegate.invoke(arg);
                return;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0: {
                // Example: wrappers of kinds 1 and 7 around one CallbackHandler are equal. Two
                // wrappers around distinct handlers built with the same kind and target are not,
                // because CallbackHandler does not override equals.
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                // An Observer that is not a FunctionAdapter, or null, gives false without touching
                // the other object.
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
            case 1: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
            case 2: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
            case 3: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
            case 4: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
            case 5: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
            case 6: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
            default: {
                boolean isObserver = other instanceof Observer;
                boolean result = false;
                if (isObserver && (other instanceof FunctionAdapter)) {
                    result = this.delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
