/*
 * Keeps the tab targets. Each dispatch replaces the recorded targets and source with the latest
 * ones.
 */
package app.compat2

/** Holds the targets of its tabs and the listener told about events other than code 0. */
class TabHost(private val targets: MutableList<Any?>, var selectedListener: TabEventListener?) {
    /** The targets of the last dispatch, with the source it carried. */
    val dispatched: MutableList<Any?> = ArrayList()
    /**
     * Null until the first dispatch.
     */
    var lastSource: Any? = null

    fun getTargets(): List<Any?> = targets

    fun dispatch(source: Any?, targets: List<Any?>) {
        lastSource = source
        // Clearing first keeps only the latest dispatch's targets, and an empty list leaves none.
        dispatched.clear()
        dispatched.addAll(targets)
    }
}
