package functions

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object SuspendFunctions {
    /** True when the destination or one of its parent graphs has the given id. */
    @JvmStatic
    fun matchDestination(destination: NavDestination, destId: Int): Boolean =
        destination.hierarchy.any { it.id == destId }
}
