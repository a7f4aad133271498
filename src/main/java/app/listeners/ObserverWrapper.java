package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Bridges an Observer to a Function1. Kinds 0–6 require a CallbackHandler delegate, and a wrong
 * type throws ClassCastException on first use; any other kind takes any Function1.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 delegate;

    public ObserverWrapper(int type, Function1 data) {
        this.kind = type;
        this.delegate = data;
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
                this.delegate.invoke(arg);
                return;
        }
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate. Kind
     * is ignored, so wrappers of the same delegate compare equal.
     */
    @Override
    public final boolean equals(Object arg) {
        switch (this.kind) {
            case 0: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
            case 1: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
            case 2: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
            case 3: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
            case 4: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
            case 5: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
            case 6: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = ((CallbackHandler) this.delegate).equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
            default: {
                boolean next = arg instanceof Observer;
                boolean result = false;
                if (next && (arg instanceof FunctionAdapter)) {
                    result = this.delegate.equals(((FunctionAdapter) arg).getFunctionDelegate());
                }
                return result;
            }
        }
    }

    /**
     * Hash depends only on the delegate, matching equals. A null delegate throws here.
     */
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
