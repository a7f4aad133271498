package viewcompat

import android.view.View

/** Told about the window insets a view receives; returns the insets to pass on. */
interface ChangeListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
