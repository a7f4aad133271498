/*
 * A callback for a tab that is tapped again while already selected.
 */
package app.compat2

interface TabSelectedListener {
    fun onTabReselected(event: TabEvent)
}
