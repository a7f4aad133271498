/*
 * Buffers every emitted value in order, nulls and duplicates included, for later reading.
 */
package app.compat2

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext

/**
 * Receives the values of one collection for a lifecycle owner, in the collecting coroutine's
 * context; release drops both once the collection ends.
 */
class LifecycleCollector(var owner: LifecycleOwner?, var context: CoroutineContext?) {
    val values: MutableList<Any?> = ArrayList()

    fun emit(value: Any?) {
        values.add(value)
    }

    fun release() {
        // Only owner and context are cleared; the collected values stay in the list.
        owner = null
        context = null
    }
}
