package cursor

import android.content.Context
import androidx.navigation.NavDestination

object CursorUtil {
    /** The resource name of a destination id, or the id itself when it has no name. */
    @JvmStatic
    fun getDisplayName(context: Context, id: Int): String = NavDestination.getDisplayName(context, id)
}
