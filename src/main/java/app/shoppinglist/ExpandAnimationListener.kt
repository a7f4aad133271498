/*
 * Copies the animator's current Int value into the target view's layout width on every animation
 * frame; every mode, including the 0 the fragment passes, takes this same path.
 */
package app.shoppinglist

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ExpandAnimationListener(
    val targetView: View,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            else -> {
                val params = targetView.layoutParams
                params.width = animator.animatedValue as Int
                targetView.layoutParams = params
            }
        }
    }
}
