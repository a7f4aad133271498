/*
 * Immutable: the top inset and the consumed flag are fixed at construction and are only read
 * afterwards.
 */
package app.compat2

/** Window insets: the top inset and whether they were consumed. */
class TopWindowInsets(private val topInset: Int, val impl: Impl) {
    fun getTopInset(): Int = topInset

    class Impl(private val consumed: Boolean) {
        fun isConsumed(): Boolean = consumed
    }
}
