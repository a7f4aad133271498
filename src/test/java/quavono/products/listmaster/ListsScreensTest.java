/*
 * Exercises the three screens that show lists as cards: Lists for open plain lists, Days for date
 * lists and Archived for completed lists. Each test stores its data through ListsAppTest, opens
 * the screen, waits for the card texts and compares them in full, so a list shown on the wrong
 * screen fails. The priority test changes lists directly through the view models and reads the
 * resulting order from task_lists with order(). list() rebuilds a stored row as a TaskList to pass
 * to the update calls. Opening a card is checked by waiting for the tick-list fragment's class,
 * then its title and tasks.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;

import app.archived.ArchivedListsFragment;
import app.reminders.flow.TaskListViewModel;
import app.reminders.flow.TaskViewModel;
import app.shoppinglist.ShoppingListFragment;
import app.tasks.TaskList;
import app.tasks2.AddTaskFragment;
import quavono.products.listmaster.fragments.lists.lists.ListsFragment;
import quavono.products.listmaster.fragments.lists.days.DaysFragment;
import quavono.products.listmaster.fragments.lists.archived.ArchivedFragmentTickList;
import quavono.products.listmaster.fragments.lists.days.DaysFragmentTickList;

/** The lists, days and archived screens: their cards, adding a list, and opening one. */
public class ListsScreensTest extends ListsAppTest {

    @Test
    public void listsScreenShowsOpenListsWithTheirOpenTasksAndItsFabAddsAList() {
        MainActivity activity = launch();
        int groceries = storeList("Groceries", false, false, 1);
        storeTask(groceries, "Milk", false);
        storeTask(groceries, "Bread", true);
        // Old is completed and Monday is a date list, so neither may appear on the Lists screen.
        storeList("Old", false, true, 1);
        storeList("Monday", true, false, 0);
        ListsFragment screen = (ListsFragment) open(activity, R.id.navigation_lists);
        RecyclerView cards = screen.binding.recyclerView;
        waitFor("the list card", () -> texts(cards).contains("Milk"));
        // Only the Groceries card shows: its name, the "1/2" figure and its open task Milk
        // numbered "1.". The ticked Bread is not listed.
        assertEquals(Arrays.asList("Groceries", "1/2", "1.", "Milk"), texts(cards));

        screen.binding.fab.performClick();
        idle();
        AddTaskFragment form = sheet(screen, AddTaskFragment.class);
        // Done with an empty name sets an error on the field.
        form.doneButton.performClick();
        assertEquals("List name cannot be empty", form.listNameInput.getError().toString());
        form.listNameInput.setText("Hardware");
        form.doneButton.performClick();
        // The new list takes priority 1, and the list that held it moves down.
        waitFor("the new list first", () -> texts(cards).size() == 5);
        assertEquals(Arrays.asList("Hardware", "Groceries", "1/2", "1.", "Milk"), texts(cards));
        // Groceries' pinned value goes from 1 to 2 in storage, as well as on screen.
        assertEquals(2, queryInt("select pinned from task_lists where id = ?", groceries));
    }

    @Test
    public void openListsKeepAGaplessPriorityOrderWhenListsAreArchivedUnarchivedDeletedAndMoved() {
        MainActivity activity = launch();
        int a = storeList("A", false, false, 1);
        int b = storeList("B", false, false, 2);
        int c = storeList("C", false, false, 3);
        TaskListViewModel lists = new TaskListViewModel(repository());
        TaskViewModel tasks = new TaskViewModel(repository());

        // This copy archives B, and C moves up to close the gap: A1 C2.
        lists.updateTaskList(list(b), TaskList.copyWith(list(b), null, 0L, true, 0, 47));
        waitFor("B archived, C moved up", () -> order().equals("A1 C2"));
        // This copy reopens B at priority 1, and A and C each move down one: B1 A2 C3.
        lists.updateTaskList(list(b), TaskList.copyWith(list(b), null, 0L, false, 1, 15));
        waitFor("B back at 1", () -> order().equals("B1 A2 C3"));
        // Deleting A would leave B1 C3; the gap closes to B1 C2.
        tasks.deleteTaskList(list(a));
        waitFor("A deleted, the gap closed", () -> order().equals("B1 C2"));
        // Moving C to 1 swaps the two: C1 B2.
        lists.updateTaskList(list(c), TaskList.copyWith(list(c), null, 0L, false, 1, 22));
        waitFor("C moved to 1", () -> order().equals("C1 B2"));

        ListsFragment screen = (ListsFragment) open(activity, R.id.navigation_lists);
        // The Lists screen shows the cards in the same stored order.
        waitFor("the cards", () -> texts(screen.binding.recyclerView).equals(Arrays.asList("C", "B")));
    }

    // The open lists as name and priority, in the Lists screen's order.
    private String order() {
        // Builds name followed by priority, joined by single spaces, from the open plain lists in
        // pinned order: A at 1 and C at 2 give "A1 C2".
        StringBuilder order = new StringBuilder();
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query(
                "select name, pinned from task_lists where completed = ? and is_date_list = ? order by pinned", new Object[]{0, 0})) {
            while (cursor.moveToNext()) {
                order.append(order.length() == 0 ? "" : " ").append(cursor.getString(0)).append(cursor.getInt(1));
            }
        }
        return order.toString();
    }

    // The stored list.
    private TaskList list(int id) {
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query(
                "select name, date_time, is_date_list, completed, pinned from task_lists where id = ?", new Object[]{id})) {
            cursor.moveToFirst();
            // The flag columns hold 0 or 1, so == 1 turns them back into the constructor's
            // booleans.
            return new TaskList(id, cursor.getString(0), cursor.getLong(1), cursor.getInt(2) == 1, cursor.getInt(3) == 1, cursor.getInt(4));
        }
    }

    @Test
    public void daysScreenShowsTheDateListsAndOpensOne() {
        MainActivity activity = launch();
        // Monday is a date list with pinned 0. Groceries is a plain list and must stay off the
        // Days screen.
        int monday = storeList("Monday", true, false, 0);
        storeTask(monday, "Call", false);
        storeList("Groceries", false, false, 1);
        DaysFragment screen = (DaysFragment) open(activity, R.id.navigation_days);
        RecyclerView cards = screen.binding.recyclerView;
        waitFor("the day card", () -> texts(cards).contains("Call"));
        // The day card's first text is its name.
        assertEquals("Monday", texts(cards).get(0));
        assertFalse(texts(cards).contains("Groceries"));

        child(cards, "Monday").performClick();
        // The cast succeeds on a DaysFragmentTickList, which gives access to the
        // ShoppingListFragment binding fields below.
        waitFor("the day's tick list", () -> currentScreen(activity) instanceof DaysFragmentTickList && currentScreen(activity).isResumed());
        ShoppingListFragment list = (ShoppingListFragment) currentScreen(activity);
        // getTitle() + "" turns a null title into "null" instead of throwing, so the wait keeps
        // polling until the title is set.
        waitFor("its title", () -> "Monday".contentEquals(list.binding.toolbar.getTitle() + ""));
        waitFor("its task", () -> texts(list.binding.itemsList).contains("Call"));
    }

    @Test
    public void archivedScreenShowsTheArchivedListsAndOpensOne() {
        MainActivity activity = launch();
        int old = storeList("Old", false, true, 1);
        storeTask(old, "Paint", true);
        storeList("Groceries", false, false, 1);
        ArchivedListsFragment screen = (ArchivedListsFragment) open(activity, R.id.navigation_listsArchived);
        RecyclerView cards = screen.binding.itemsList;
        waitFor("the archived card", () -> texts(cards).contains("Old"));
        // The archived card shows its name and the "1/1" figure for a list whose only task is
        // ticked.
        assertEquals(Arrays.asList("Old", "1/1"), texts(cards));

        child(cards, "Old").performClick();
        waitFor("the archived tick list", () -> currentScreen(activity) instanceof ArchivedFragmentTickList && currentScreen(activity).isResumed());
        ShoppingListFragment list = (ShoppingListFragment) currentScreen(activity);
        waitFor("its title", () -> "Old".contentEquals(list.binding.toolbar.getTitle() + ""));
        // Paint is ticked, so it shows in secondaryList only after actionButton expands that list.
        list.binding.actionButton.performClick();
        waitFor("its ticked task", () -> texts(list.binding.secondaryList).contains("Paint"));
    }
}
