/*
 * A contract to select an entry by index and to be told of detachment.
 */
package app.compat2

interface ItemSelector {
    fun setSelectedItem(index: Int)
    fun onDetached()
}
