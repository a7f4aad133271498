/*
 * Keeps up to maxSize released objects in an array used as a stack, so acquire returns the most
 * recently released one, or null when empty. Once the array is full, release silently drops the
 * object.
 */
package app.pool

open class ObjectPool(
    maxSize: Int
) {
    private val items: Array<Any?>
    private var size: Int

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        size = 0
        items = arrayOfNulls(maxSize)
    }

    constructor() : this(256)

    open fun acquire(): Any? {
        return if (size > 0) {
            val index = size - 1
            // Slots below size only ever hold non-null released objects; clearing the slot drops
            // the pool's reference.
            val instance = items[index]!!
            items[index] = null
            size--
            instance
        } else null
    }

    open fun release(instance: Any) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    open fun releaseIfAbsent(instance: Any): Boolean {
        val found = items.any { it === instance }
        if (found) {
            throw IllegalStateException("Already in the pool!")
        }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else false
    }
}
