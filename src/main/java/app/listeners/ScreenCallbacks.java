/*
 * Contract for an object that reports whether it is active and can be paused and resumed.
 */
package app.listeners;

public interface ScreenCallbacks {

    boolean isActive();

    void pause();

    void resume();
}
