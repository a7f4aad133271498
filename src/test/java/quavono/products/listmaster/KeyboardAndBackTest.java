/*
 * Checks how the main activity reacts to the soft keyboard and to Back on the Today and Lists
 * screens. The keyboard is simulated by shrinking the display and dispatching a global layout.
 * Showing it hides the bottom navigation, and hiding it brings the navigation back unless Today's
 * category panel is open. Back first closes an open panel and keeps the screen. Otherwise it moves
 * back a screen, and on Today it finishes the activity.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;

import app.view.binding.CategoryListLayoutBinding;
import quavono.products.listmaster.fragments.lists.lists.ListsFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

/** Job 5: keyboard and Back reach the registered screen (ScreenCallbacks). */
public class KeyboardAndBackTest extends AppTest {

    @Test
    public void keyboardShownPausesAndHiddenResumesTheScreen() {
        MainActivity activity = launch();
        TodayFragment today = (TodayFragment) currentScreen(activity);
        // Today is expected to register itself with the activity as the screen that receives these
        // callbacks.
        assertSame("Today registers itself", today, activity.getTodayFragment());
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());

        keyboard(activity, true);
        assertEquals("paused: bottom navigation hidden", View.GONE, activity.bottomNavigationView.getVisibility());
        keyboard(activity, false);
        assertEquals("resumed: bottom navigation back", View.VISIBLE, activity.bottomNavigationView.getVisibility());
    }

    @Test
    public void panelOpenedWhileTypingKeepsBottomNavigationHiddenUntilKeyboardCloses() {
        MainActivity activity = launch();
        CategoryListLayoutBinding binding = ((TodayFragment) currentScreen(activity)).binding;
        keyboard(activity, true);
        // The panel is opened while the keyboard is up, so hiding the keyboard must not bring the
        // bottom navigation back over it.
        binding.selectedCategory.performClick();
        keyboard(activity, false);
        assertEquals("panel open", View.VISIBLE, binding.categoriesView.getVisibility());
        assertEquals("bottom navigation stays hidden under the panel", View.GONE, activity.bottomNavigationView.getVisibility());

        keyboard(activity, true);
        // Showing the keyboard again closes the open panel; hiding it then restores the bottom
        // navigation.
        assertEquals("typing again closes the panel", View.GONE, binding.categoriesView.getVisibility());
        keyboard(activity, false);
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
    }

    @Test
    public void backClosesTheOpenPanelFirst() {
        MainActivity activity = launch();
        TodayFragment today = (TodayFragment) currentScreen(activity);
        CategoryListLayoutBinding binding = today.binding;
        binding.selectedCategory.performClick();
        idle();
        assertEquals("category panel open", View.VISIBLE, binding.categoriesView.getVisibility());

        // Back is sent through the dispatcher, so the registered callbacks get it before the
        // activity does.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("panel closed", View.GONE, binding.categoriesView.getVisibility());
        assertSame("screen stays", today, currentScreen(activity));
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
    }

    @Test
    public void backWithoutOpenPanelGoesOn() {
        MainActivity activity = launch();
        activity.bottomNavigationView.findViewById(R.id.navigation_lists).performClick();
        waitFor("Lists", () -> currentScreen(activity) instanceof ListsFragment && currentScreen(activity).isResumed());

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor("back on Today", () -> currentScreen(activity) instanceof TodayFragment && currentScreen(activity).isResumed());
        // A second Back on Today, the start screen, finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue("Back on the start screen leaves the app", activity.isFinishing());
    }

    /**
     * The soft keyboard as the window sees it: the visible display frame (Robolectric reads it from
     * the display) loses the lower half of the window, then the window reports a layout.
     */
    private static void keyboard(MainActivity activity, boolean shown) {
        View root = activity.getWindow().getDecorView();
        // Half the decor view's height stands for an open keyboard, and the full height for a
        // closed one.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? root.getHeight() / 2 : root.getHeight());
        // Dispatching a global layout makes the listeners read the new visible frame; idle then
        // runs what they posted.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
    }
}
