/*
 * Reaches every top-level screen the way a user does, then checks it. tap clicks an item of the
 * bottom navigation view, and choose fires an entry of the action bar's overflow menu. Both then
 * call assertShows, which waits for the expected fragment class to be resumed, then checks the
 * NavController's destination and that the view is shown. The helpers compare each menu item id
 * with the destination id, so the two must match. The first check confirms that the app starts on
 * Today without any tap.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;

import app.archived.ArchivedListsFragment;
import quavono.products.listmaster.fragments.lists.lists.ListsFragment;
import quavono.products.listmaster.fragments.lists.days.DaysFragment;
import quavono.products.listmaster.fragments.alarms.AlarmsFragment;
import quavono.products.listmaster.fragments.analysis.AnalysisFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

/** Job 2: each top-level screen is reached as a user reaches it, and shows. */
public class NavigationTest extends AppTest {

    @Test
    public void bottomNavigationTabsOpenTheirScreens() {
        MainActivity activity = launch();
        assertShows(activity, R.id.navigation_today, TodayFragment.class);
        tap(activity, R.id.navigation_lists, ListsFragment.class);
        tap(activity, R.id.categoriesFragment, CategoriesFragment.class);
        tap(activity, R.id.alarmsFragment, AlarmsFragment.class);
        tap(activity, R.id.analysisFragment, AnalysisFragment.class);
        // Going back to Today after the other tabs checks that a tab already visited can be
        // reached again.
        tap(activity, R.id.navigation_today, TodayFragment.class);
    }

    @Test
    public void overflowMenuOpensDaysAndArchivedLists() {
        MainActivity activity = launch();
        // The overflow menu is taken from the toolbar that serves as the action bar.
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        choose(activity, menu, R.id.navigation_days, DaysFragment.class);
        choose(activity, menu, R.id.navigation_listsArchived, ArchivedListsFragment.class);
        // A bottom tab still leads away from a screen reached through the overflow menu.
        tap(activity, R.id.navigation_lists, ListsFragment.class);
    }

    private static void tap(MainActivity activity, int item, Class<? extends Fragment> screen) {
        activity.bottomNavigationView.findViewById(item).performClick();
        assertShows(activity, item, screen);
        // The selected tab must follow the click, not only the screen shown.
        assertEquals(item, activity.bottomNavigationView.getSelectedItemId());
    }

    /** What a tap on an overflow entry does: the menu performs the item's action. */
    private static void choose(MainActivity activity, Menu menu, int item, Class<? extends Fragment> screen) {
        MenuItem entry = menu.findItem(item);
        assertNotNull("overflow item " + item, entry);
        // performIdentifierAction returns true only when the item was found and its action
        // invoked, so an entry with no effect fails here.
        assertTrue(menu.performIdentifierAction(item, 0));
        assertShows(activity, item, screen);
    }

    private static void assertShows(MainActivity activity, int destination, Class<? extends Fragment> screen) {
        // Requiring both the class and isResumed means neither the old screen nor a new one still
        // starting satisfies the wait.
        waitFor("screen " + screen.getSimpleName(), () -> screen.isInstance(currentScreen(activity))
                && currentScreen(activity).isResumed());
        assertEquals(destination, activity.navController.getCurrentDestination().getId());
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(screen.getSimpleName() + " shown", currentScreen(activity).requireView().isShown());
    }
}
