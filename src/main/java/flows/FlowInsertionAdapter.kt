package flows

import collectors.LifecycleCollector

/** A source whose values are handed, one by one, to a collector. */
interface FlowInsertionAdapter {
    suspend fun collectInto(collector: LifecycleCollector)
}
