package coordinator

import android.content.Context
import android.util.AttributeSet
import viewcompat.TopWindowInsets

/**
 * A CoordinatorLayout that keeps the last insets it was given (v) and whether it draws the status
 * bar background (w).
 */
open class CoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.coordinatorlayout.widget.CoordinatorLayout(context, attrs) {
    @JvmField
    var v: TopWindowInsets? = null
    @JvmField
    var w: Boolean = false
}
