/*
 * Checks the category sheet that opens from a task row's left icon, both on the Today screen and
 * on a category's tick list. Each test seeds categories and a task, taps the icon and waits for
 * the sheet's grid of six cells. It then taps a cell and polls the database until the task's
 * category_id changes. The second test also checks that moving a task with a reminder keeps its
 * single alarm and its reminder row.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import android.app.AlarmManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import quavono.products.listmaster.fragments.categories.CategoriesFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

import app.shoppinglist.CategoryListFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

public class CategorySheetTest extends CategoryAppTest {

    @Test
    public void aTodayRowsCategoryOpensTheSheetAndATapMovesTheTask() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        int task = storeTask("Sweep", plan);
        TodayFragment today = (TodayFragment) currentScreen(activity);
        RecyclerView rows = today.requireView().findViewById(R.id.unticked_list);
        waitFor("Sweep row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.left_icon).performClick();
        idle();
        // The sheet is the first child fragment of the screen that opened it.
        CategoryListFragment sheet = (CategoryListFragment) today.getChildFragmentManager().getFragments().get(0);
        RecyclerView grid = sheet.requireView().findViewById(R.id.listview);
        // Waits until the grid has laid out all six cells before reading them.
        waitFor("categories in the sheet", () -> grid.getChildCount() == 6);
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        for (int i = 0; i < 6; i++) {
            View cell = grid.getChildAt(i);
            String name = ((TextView) cell.findViewById(R.id.category_title_id)).getText().toString();
            // Only the task's current category, Plan, shows a checkmark. The message names the
            // cell, so a failure points at it.
            assertEquals(name, name.equals("Plan"), cell.findViewById(R.id.checkmark).getVisibility() == View.VISIBLE);
        }
        // The fifth cell is expected to hold Shopping, as the wait below checks.
        grid.getChildAt(4).performClick();
        idle();
        // Picking a cell dismisses the sheet.
        assertFalse(sheet.isAdded());
        int shopping = categoryId("Shopping");
        waitFor("Sweep moved", () -> queryInt("select category_id from tasks where id = ?", task) == shopping);
    }

    @Test
    public void fromACategoryTickListTheTaskLeavesAndKeepsItsAlarm() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        int task = storeTaskWithReminder("Call", plan);
        activity.bottomNavigationView.findViewById(R.id.categoriesFragment).performClick();
        waitFor("categories screen", () -> currentScreen(activity) instanceof CategoriesFragment);
        RecyclerView cards = currentScreen(activity).requireView().findViewById(R.id.list_recycler_view);
        waitFor("cards", () -> cards.getChildCount() > 1);
        // Card 1 is expected to be Plan, so its tick list shows Call.
        cards.getChildAt(1).performClick();
        waitFor("tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment && currentScreen(activity).isResumed());
        Fragment list = currentScreen(activity);
        RecyclerView rows = list.requireView().findViewById(R.id.unticked_list);
        waitFor("Call row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.left_icon).performClick();
        idle();
        RecyclerView grid = list.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.listview);
        waitFor("categories in the sheet", () -> grid.getChildCount() == 6);
        // Cell 0 is expected to be Do Now, as the wait below checks.
        grid.getChildAt(0).performClick();
        waitFor("Call moved", () -> queryInt("select category_id from tasks where id = ?", task) == categoryId("Do Now"));
        // The row leaves Plan's open list once the task's category has changed.
        waitFor("Call gone from Plan", () -> rows.getChildCount() == 0);
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Moving the task keeps exactly one scheduled alarm and its one reminder row.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(1, queryInt("select count(*) from reminders where task_id = ?", task));
    }
}
