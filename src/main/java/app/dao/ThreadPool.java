/*
 * Holds one process-wide cached thread pool, which starts threads on demand and reuses idle ones.
 */
package app.dao;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The shared executor that TaskListDao's unused third constructor stores. */
public final class ThreadPool {
    public static final Executor executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }
}
