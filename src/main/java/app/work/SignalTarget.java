/*
 * Implementations react to signal; it carries no argument.
 */
package app.work;

/** Something told when a signal (a cancellation) arrives. */
public interface SignalTarget {
    void signal();
}
