package menu

import android.view.MenuItem

/** Callback of a menu: an item was selected, or the menu was set up. */
interface GeneratorHolder {
    fun onNavigationItemSelected(menu: MenuBuilder, item: MenuItem): Boolean
    fun onInitialize(menu: MenuBuilder)
}
