/*
 * Checks the Categories tab: one card per seeded category with a numbered preview of that
 * category's open tasks, where tapping a card or a preview row opens the category's tick list.
 * Each test starts through launchWithCategories and stores tasks through storeTask from
 * CategoryAppTest, then opens the tab and waits until all six cards exist and at least two are
 * laid out.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;

import quavono.products.listmaster.fragments.categories.CategoriesFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

public class CategoriesScreenTest extends CategoryAppTest {

    private RecyclerView openCategories(MainActivity activity) {
        activity.bottomNavigationView.findViewById(R.id.categoriesFragment).performClick();
        waitFor("categories screen", () -> currentScreen(activity) instanceof CategoriesFragment);
        RecyclerView cards = currentScreen(activity).requireView().findViewById(R.id.list_recycler_view);
        // At least two cards must be laid out, because the tests read child 1, the Plan card.
        waitFor("cards", () -> cards.getAdapter().getItemCount() == 6 && cards.getChildCount() > 1);
        return cards;
    }

    @Test
    public void showsOneCardPerCategoryAndOpensItsTickList() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        storeTask("Sweep", plan);
        storeTask("Cook", plan);
        RecyclerView cards = openCategories(activity);
        // The Do Now card has no tasks, so its only visible text is the title.
        assertEquals(Arrays.asList("Do Now"), texts(cards.getChildAt(0)));
        View planCard = cards.getChildAt(1);
        // Previews are numbered in the order the tasks were stored: 1. Sweep, then 2. Cook.
        assertEquals(Arrays.asList("Plan", "1.", "Sweep", "2.", "Cook"), texts(planCard));
        ImageView image = planCard.findViewById(R.id.category_img);
        waitFor("image", () -> image.getDrawable() != null);
        planCard.performClick();
        waitFor("tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment);
        // The tick list opens with the category's id as its listId.
        assertEquals(plan, ((CategoryTickListFragment) currentScreen(activity)).listId);
    }

    @Test
    public void previewsAtMostSevenOpenTasksAndATapOnOneOpensItsCategory() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        // The ticked task must not appear in the preview; the eight open tasks that follow exceed
        // the cap of seven.
        storeTask("Done already", plan, true);
        for (int i = 1; i <= 8; i++) {
            storeTask("Job " + i, plan);
        }
        RecyclerView cards = openCategories(activity);
        RecyclerView previews = cards.getChildAt(1).findViewById(R.id.taskList);
        assertEquals(7, previews.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Plan", "1.", "Job 1"), texts(cards.getChildAt(1)).subList(0, 3));
        // The seventh row is the last one, Job 7, so Job 8 is left out of the preview.
        assertEquals(Arrays.asList("7.", "Job 7"), texts(previews.getChildAt(6)));
        // A tap on a preview row opens the same tick list as a tap on the card.
        previews.getChildAt(6).performClick();
        waitFor("tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment);
        assertEquals(plan, ((CategoryTickListFragment) currentScreen(activity)).listId);
    }
}
