/*
 * Holds a kind, a target, an active flag and a copy-on-write listener list, which every
 * constructor creates by chaining to the boolean one. The (kind, target) constructor starts
 * inactive, and the activity constructor starts active with kind 0.
 */
package app.listeners;

import kotlin.jvm.internal.FunctionReference;

import quavono.products.listmaster.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public int kind;
    public FunctionReference callback;
    public Object target;
    public boolean active;

    public ListenerRegistry(int kind, Object target) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    public ListenerRegistry(boolean active) {
        this.active = active;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerRegistry(MainActivity activity) {
        this(true);
        this.kind = 0;
        this.target = activity;
    }

    public final CopyOnWriteArrayList listeners;
}
