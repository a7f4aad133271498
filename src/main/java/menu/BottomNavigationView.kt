package menu

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.NavigationBarView

/** A BottomNavigationView that keeps the item-selected listener it is given, as m. */
open class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.bottomnavigation.BottomNavigationView(context, attrs) {
    @JvmField
    var m: NavigationBarView.OnItemSelectedListener? = null

    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        m = listener
        super.setOnItemSelectedListener(listener)
    }
}
