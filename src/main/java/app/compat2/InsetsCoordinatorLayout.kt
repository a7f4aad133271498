/*
 * Adds two public fields to CoordinatorLayout for other code to set and read; this class never
 * touches them after it sets their starting values.
 */
package app.compat2

import android.content.Context
import android.util.AttributeSet

/**
 * A CoordinatorLayout that keeps the last insets it was given and whether it draws the status bar
 * background.
 */
open class InsetsCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.coordinatorlayout.widget.CoordinatorLayout(context, attrs) {
    @JvmField
    var lastInsets: TopWindowInsets? = null
    @JvmField
    var drawStatusBarBackground: Boolean = false
}
