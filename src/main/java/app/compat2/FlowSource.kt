/*
 * collectInto suspends, so it can be called only from a coroutine.
 */
package app.compat2

/** A source whose values are handed, one by one, to a collector. */
interface FlowSource {
    suspend fun collectInto(collector: LifecycleCollector)
}
