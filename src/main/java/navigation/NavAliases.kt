package navigation

typealias NavHostController = androidx.navigation.NavHostController
typealias NavActionDestination = androidx.navigation.ActivityNavigator.Destination

/** Navigation options from their nine values, in the order the navigation menu passes them. */
fun NavOptions(
    singleTop: Boolean, restoreState: Boolean, popUpToId: Int, popUpToInclusive: Boolean, popUpToSaveState: Boolean,
    enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int
): androidx.navigation.NavOptions = androidx.navigation.NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setRestoreState(restoreState)
    .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
    .setEnterAnim(enterAnim)
    .setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim)
    .setPopExitAnim(popExitAnim)
    .build()
