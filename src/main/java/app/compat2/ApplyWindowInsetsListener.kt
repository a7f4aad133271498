/*
 * Declares one callback over the app's TopWindowInsets type rather than the platform insets class.
 */
package app.compat2

import android.view.View

/** Told about the window insets a view receives; returns the insets to pass on. */
interface ApplyWindowInsetsListener {
    fun onApplyWindowInsets(view: View, insets: TopWindowInsets): TopWindowInsets
}
