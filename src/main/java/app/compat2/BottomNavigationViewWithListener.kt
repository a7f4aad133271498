/*
 * Records the item-selected listener before handing it to the base view, so other code can read
 * back the listener that is installed.
 */
package app.compat2

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.NavigationBarView

/** A BottomNavigationView that keeps the item-selected listener it is given, as selectedListener. */
open class BottomNavigationViewWithListener @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.bottomnavigation.BottomNavigationView(context, attrs) {
    @JvmField
    var selectedListener: NavigationBarView.OnItemSelectedListener? = null

    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        // Stored before super runs; passing null stores null too.
        selectedListener = listener
        super.setOnItemSelectedListener(listener)
    }
}
