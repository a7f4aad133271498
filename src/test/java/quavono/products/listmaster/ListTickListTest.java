/*
 * Drives one list's tick-list screen from start to finish. The list is stored with one open task
 * and one ticked task. Its card on the Lists screen is clicked, and every later step acts on the
 * resulting TasksFragment's two RecyclerViews: open rows in itemsList and ticked rows in
 * secondaryList. Each action is followed by a waitFor on the row names instead of an immediate
 * check, and each step starts from the rows the previous one left, so the steps must run in the
 * written order. Undo is reached through the snackbar's action view, which is found through the
 * activity.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import quavono.products.listmaster.fragments.lists.lists.ListsFragment;
import quavono.products.listmaster.fragments.lists.lists.TasksFragment;

/** A list's tick-list screen: title, open and ticked tasks, counters and progress, and the task jobs. */
public class ListTickListTest extends ListsAppTest {

    @Test
    public void tickListShowsTheListAndAddsTicksDeletesAndRenamesTasks() {
        MainActivity activity = launch();
        // Neither a date list nor completed, and pinned at 1, so the Lists screen shows this list
        // as a card.
        int groceries = storeList("Groceries", false, false, 1);
        storeTask(groceries, "Milk", false);
        storeTask(groceries, "Bread", true);
        ListsFragment lists = (ListsFragment) open(activity, R.id.navigation_lists);
        waitFor("the card", () -> child(lists.binding.recyclerView, "Groceries") != null);
        child(lists.binding.recyclerView, "Groceries").performClick();
        // Both the class and isResumed are checked, so the binding is read only once the tick list
        // has fully started.
        waitFor("the tick list", () -> currentScreen(activity) instanceof TasksFragment && currentScreen(activity).isResumed());
        TasksFragment screen = (TasksFragment) currentScreen(activity);
        RecyclerView open = screen.binding.itemsList;
        RecyclerView ticked = screen.binding.secondaryList;
        // The ticked tasks show under the expand button.
        screen.binding.actionButton.performClick();
        waitFor("the tasks", () -> names(open).equals(Collections.singletonList("Milk")) && names(ticked).equals(Collections.singletonList("Bread")));
        assertEquals("Groceries", screen.binding.toolbar.getTitle().toString());
        // With Milk open and Bread ticked, the counters read 2 items, 1 completed and 1 of 2,
        // which is 50%.
        assertEquals(Arrays.asList("2 items", "1 completed", "50%"), Arrays.asList(screen.binding.counterView.getText().toString(),
                screen.binding.titleView.getText().toString(), screen.binding.subtitleView.getText().toString()));
        assertEquals(200, screen.binding.progressBar.getMax());

        // Add: nothing without a text.
        screen.binding.fab.performClick();
        // The first fab click comes with an empty searchInput, so only the toast appears and no
        // row is added.
        assertEquals("Type a task", ShadowToast.getTextOfLatestToast());
        screen.binding.searchInput.setText("Eggs");
        screen.binding.fab.performClick();
        // The new task goes after Milk, at the end of the open rows.
        waitFor("the added task", () -> names(open).equals(Arrays.asList("Milk", "Eggs")));
        assertEquals("3 items", screen.binding.counterView.getText().toString());

        // Tick: the strike line runs, then the task moves to the ticked list.
        row(open, "Milk").checkBox.performClick();
        // The main looper's clock moves on a full second, so the strike line has run before the
        // move to the ticked list is checked.
        advance(1000);
        waitFor("the ticked task", () -> names(ticked).size() == 2 && names(open).equals(Collections.singletonList("Eggs")));
        assertEquals("Milk is done", snackbarText(activity));
        // Now 2 of 3 tasks are ticked: 2 / 3 is 66.67, shown as 66%, so the percentage is cut down
        // rather than rounded.
        assertEquals("66%", screen.binding.subtitleView.getText().toString());
        // Undo the tick, then tick again.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Undo puts Milk back ahead of Eggs, at its old place, not at the end.
        waitFor("the task open again", () -> names(open).equals(Arrays.asList("Milk", "Eggs")));
        // The tick is repeated so that Eggs is the only open row when the delete starts.
        row(open, "Milk").checkBox.performClick();
        advance(1000);
        waitFor("the ticked task", () -> names(ticked).size() == 2 && names(open).equals(Collections.singletonList("Eggs")));

        // Delete, then Undo.
        row(open, "Eggs").menuButton.performClick();
        waitFor("the deleted task", () -> names(open).isEmpty());
        assertEquals("List Item Deleted", snackbarText(activity));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor("the task back", () -> names(open).equals(Collections.singletonList("Eggs")));

        // Rename: tap the row, type, tap again.
        row(open, "Eggs").viewMode.performClick();
        idle();
        row(open, "Eggs").editText.setText("Brown eggs");
        // The row is still found by "Eggs" because row() reads titleView, which keeps the old text
        // until the tap on editMode ends editing.
        row(open, "Eggs").editMode.performClick();
        waitFor("the renamed task", () -> names(open).equals(Collections.singletonList("Brown eggs")));
        // The rename is checked in the tasks table as well: exactly one row holds the new name.
        assertEquals(1, queryInt("select count(*) from tasks where name = ?", "Brown eggs"));
    }

    /**
     * Waits until a snackbar_text view is attached, so a read right after an action does not hit a
     * null view.
     */
    private static String snackbarText(MainActivity activity) {
        waitFor("a snackbar", () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
