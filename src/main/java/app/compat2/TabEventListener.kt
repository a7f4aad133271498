/*
 * A single callback; TabHost's listener gets the events whose code is not 0.
 */
package app.compat2

interface TabEventListener {
    fun onChanged(event: TabEvent)
}
