package core;

import kotlin.Unit;

/** kotlin.Unit's single value under the name WriteCallable uses. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
