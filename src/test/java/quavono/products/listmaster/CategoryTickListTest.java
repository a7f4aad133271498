/*
 * Exercises a category's tick list. This covers the header (name, icon, counts, percentage and
 * progress bar), ticking rows, expanding the ticked list, the celebration when everything is done,
 * Back, and the edit menu item. Tasks are stored through the repository before the screen opens.
 * The screen is opened either by tapping a previewed task on the Categories card or by tapping the
 * card itself. Assertions then read the views and poll the database, and the main looper is
 * advanced by a second wherever the screen updates after a delay.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

import quavono.products.listmaster.fragments.EditCategoryFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

public class CategoryTickListTest extends CategoryAppTest {

    /** Opens the Categories screen and taps the first previewed task of the second card (Plan). */
    private View openPlanFromItsTask(MainActivity activity) {
        activity.bottomNavigationView.findViewById(R.id.categoriesFragment).performClick();
        waitFor("categories screen", () -> currentScreen(activity) instanceof CategoriesFragment);
        RecyclerView cards = currentScreen(activity).requireView().findViewById(R.id.list_recycler_view);
        waitFor("cards", () -> cards.getChildCount() > 1);
        // The card's preview list fills asynchronously, so the test waits for it before tapping
        // its first row.
        RecyclerView previews = cards.getChildAt(1).findViewById(R.id.taskList);
        waitFor("previews", () -> previews.getChildCount() > 0);
        previews.getChildAt(0).performClick();
        waitFor("tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment
                && currentScreen(activity).isResumed());
        return currentScreen(activity).requireView();
    }

    @Test
    public void showsTheCategoryItsTasksAndProgressAndTicksAndOpensEdit() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        storeTask("Sweep", plan);
        storeTask("Cook", plan);
        storeTask("Dust", plan, true);
        View screen = openPlanFromItsTask(activity);
        RecyclerView open = screen.findViewById(R.id.unticked_list);
        RecyclerView done = screen.findViewById(R.id.ticked_list);
        // The ticked list is counted through its adapter, because its rows are only read after the
        // expand button shows it.
        waitFor("tasks", () -> open.getChildCount() == 2 && done.getAdapter().getItemCount() == 1);
        assertEquals("Plan", texts(screen.findViewById(R.id.category_name)).get(0));
        assertTrue(((ImageView) screen.findViewById(R.id.icon)).getDrawable() != null);
        assertEquals(Arrays.asList("Sweep", "Cook"), Arrays.asList(title(open, 0), title(open, 1)));
        // One ticked task out of three gives "1 completed", "3 items" and 33%.
        assertEquals(Arrays.asList("1 completed", "3 items", "33%"), Arrays.asList(text(screen, R.id.completed_text),
                text(screen, R.id.item_count_text), text(screen, R.id.percent_text)));
        ProgressBar progress = screen.findViewById(R.id.progress_bar);
        // Advances the main looper's clock by a second so that delayed work runs before the bar is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bar uses 100 steps per item: max 300 for three items, and progress 100 for the one
        // ticked.
        assertEquals(100, progress.getProgress());
        assertEquals(300, progress.getMax());

        screen.findViewById(R.id.expand_button).performClick();
        assertEquals(View.VISIBLE, done.getVisibility());
        waitFor("ticked row", () -> done.getChildCount() == 1);
        assertEquals("Dust", title(done, 0));

        // Ticks Sweep, the first open row.
        open.getChildAt(0).findViewById(R.id.check_box).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("Sweep ticked", () -> queryInt("select ticked from tasks where name = ?", "Sweep") == 1);
        waitFor("2 completed", () -> "2 completed".equals(text(screen, R.id.completed_text)));
        // Two of three is expected to show 66%, so the percentage is cut down, not rounded up.
        assertEquals("66%", text(screen, R.id.percent_text));

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.edit_category, 0);
        waitFor("edit category", () -> currentScreen(activity) instanceof EditCategoryFragment);
        // The edit screen receives the category's id as its category_id argument.
        assertEquals(plan, currentScreen(activity).requireArguments().getInt("category_id"));
    }

    @Test
    public void anEmptyCategoryShowsZeroes() {
        MainActivity activity = launchWithCategories();
        // The only task goes to Do Now, so Plan opens with no tasks at all.
        storeTask("Sweep", categoryId("Do Now"));
        View screen = openPlanFromItsCard(activity);
        waitFor("header", () -> "0 items".equals(text(screen, R.id.item_count_text)));
        // An empty category is expected to show zeroes in every header field rather than fail.
        assertEquals(Arrays.asList("0 completed", "0%"), Arrays.asList(text(screen, R.id.completed_text), text(screen, R.id.percent_text)));
    }

    @Test
    public void tickingTheLastTaskCelebratesAndTheControlsHideAndGoBack() {
        MainActivity activity = launchWithCategories();
        storeTask("Sweep", categoryId("Plan"));
        View screen = openPlanFromItsCard(activity);
        RecyclerView open = screen.findViewById(R.id.unticked_list);
        RecyclerView done = screen.findViewById(R.id.ticked_list);
        waitFor("Sweep row", () -> open.getChildCount() == 1);
        open.getChildAt(0).findViewById(R.id.check_box).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View celebration = screen.findViewById(R.id.lottie_view);
        // Ticking the only task makes one of one, which is 100%, and the celebration view becomes
        // visible.
        waitFor("celebration", () -> celebration.getVisibility() == View.VISIBLE);
        assertEquals("100%", text(screen, R.id.percent_text));

        screen.findViewById(R.id.expand_button).performClick();
        assertEquals(View.VISIBLE, done.getVisibility());
        // A second tap collapses the ticked list again; the hide only shows after the looper has
        // run for a second.
        screen.findViewById(R.id.expand_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, done.getVisibility());

        // The back button returns to the Categories screen.
        screen.findViewById(R.id.back_image_button).performClick();
        waitFor("categories", () -> currentScreen(activity) instanceof CategoriesFragment);
    }

    /**
     * Like openPlanFromItsTask, but taps the second card itself rather than one of its previewed
     * tasks.
     */
    private View openPlanFromItsCard(MainActivity activity) {
        activity.bottomNavigationView.findViewById(R.id.categoriesFragment).performClick();
        waitFor("categories screen", () -> currentScreen(activity) instanceof CategoriesFragment);
        RecyclerView cards = currentScreen(activity).requireView().findViewById(R.id.list_recycler_view);
        waitFor("cards", () -> cards.getChildCount() > 1);
        cards.getChildAt(1).performClick();
        waitFor("tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment
                && currentScreen(activity).isResumed());
        return currentScreen(activity).requireView();
    }

    private static String title(RecyclerView list, int position) {
        // Reads the task_title of the row at the position, so it only works for rows the list has
        // laid out.
        return ((android.widget.TextView) list.getChildAt(position).findViewById(R.id.task_title)).getText().toString();
    }

    private static String text(View screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
