package callbacks;

import kotlin.jvm.functions.Function1;

/** A Function1 called by ObserverWrapper through handle. */
public interface ObserverFunction extends Function1<Object, Object> {
    Object handle(Object arg);
}
