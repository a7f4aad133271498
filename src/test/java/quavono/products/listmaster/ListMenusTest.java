/*
 * Tests the toolbar menus of the ordinary, day and archived tick lists. Each test stores lists and
 * tasks through ListsAppTest's helpers and opens a list by tapping its card. It then picks menu
 * items and answers confirmation dialogs after checking their titles. Finally it polls task_lists,
 * tasks and the scheduled alarms. The edit and list info items open a sheet whose inputs are
 * filled directly, while archive, unarchive and delete return to the screen the list was opened
 * from.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.archived.ArchivedListsFragment;
import app.reminders.flow.TaskViewModel;
import app.shoppinglist.ShoppingListFragment;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks2.EditTaskFragment;
import app.tasks2.TaskViewFragment;
import quavono.products.listmaster.fragments.lists.lists.ListsFragment;
import quavono.products.listmaster.fragments.lists.days.DaysFragment;
import quavono.products.listmaster.fragments.lists.archived.ArchivedFragmentTickList;
import quavono.products.listmaster.fragments.lists.days.DaysFragmentTickList;
import quavono.products.listmaster.fragments.lists.lists.TasksFragment;

/** The toolbar menus of the three tick lists: edit, list info, archive, unarchive and delete. */
public class ListMenusTest extends ListsAppTest {

    @Test
    public void listMenuEditsArchivesAndDeletesTheList() {
        MainActivity activity = launch();
        int groceries = storeList("Groceries", false, false, 1);
        int hardware = storeList("Hardware", false, false, 2);
        storeTask(hardware, "Nails", false);

        // Edit: name and priority.
        ShoppingListFragment list = openList(activity, R.id.navigation_lists, "Groceries", TasksFragment.class);
        menu(list, R.id.action_edit);
        EditTaskFragment edit = sheet(list, EditTaskFragment.class);
        edit.listName.setText("Food");
        // The plus button raises the list's priority one step before the edit is confirmed.
        edit.plusButton.performClick();
        edit.doneButton.performClick();
        waitFor("the new title", () -> "Food".equals(list.binding.toolbar.getTitle() + ""));
        // After that step Groceries is expected at pinned 2 and Hardware at pinned 1.
        assertEquals(2, queryInt("select pinned from task_lists where id = ?", groceries));
        assertEquals(1, queryInt("select pinned from task_lists where id = ?", hardware));

        // Archive (confirm): back on the lists screen, the list is archived.
        menu(list, R.id.action_archive);
        confirm(activity, "Archive this list?");
        waitFor("the lists screen", () -> currentScreen(activity) instanceof ListsFragment);
        // Archiving sets completed to 1 and keeps the name given in the edit.
        waitFor("the archived list", () -> queryInt("select completed from task_lists where id = ?", groceries) == 1);
        assertEquals("Food", queryString("select name from task_lists where id = ?", groceries));

        // Delete (confirm): the list goes with its tasks, and the screen goes back.
        ShoppingListFragment other = openList(activity, R.id.navigation_lists, "Hardware", TasksFragment.class);
        menu(other, R.id.action_delete);
        confirm(activity, "THIS CAN'T BE UNDONE");
        waitFor("the lists screen", () -> currentScreen(activity) instanceof ListsFragment);
        waitFor("the deleted list", () -> queryInt("select count(*) from task_lists where id = ?", hardware) == 0);
        // The delete removes the list's tasks as well.
        assertEquals(0, queryInt("select count(*) from tasks where list_id = ?", hardware));
    }

    @Test
    public void dayListMenuRenamesAndDeletesTheListWithItsAlarms() {
        MainActivity activity = launch();
        int monday = storeList("Monday", true, false, 0);
        storeTask(monday, "Call", false);
        // A task with a future reminder: its alarm goes with the list.
        new TaskViewModel(repository()).updateTask(new Reminder(0, System.currentTimeMillis() + HOUR, null, null),
                new Task(monday, 1, System.currentTimeMillis(), "Dentist"));
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Only Dentist has a reminder, so one alarm is expected.
        waitFor("the alarm", () -> shadowOf(alarms).getScheduledAlarms().size() == 1);

        ShoppingListFragment list = openList(activity, R.id.navigation_days, "Monday", DaysFragmentTickList.class);
        rename(list, "Tuesday");

        menu(list, R.id.action_delete);
        confirm(activity, "THIS CAN'T BE UNDONE");
        waitFor("the days screen", () -> currentScreen(activity) instanceof DaysFragment);
        waitFor("the deleted list", () -> queryInt("select count(*) from task_lists where id = ?", monday) == 0);
        assertEquals(0, queryInt("select count(*) from tasks where list_id = ?", monday));
        // Deleting the day list removes its tasks and cancels the alarm.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void archivedListMenuRenamesUnarchivesAndDeletesTheList() {
        MainActivity activity = launch();
        int old = storeList("Old", false, true, 1);
        int older = storeList("Older", false, true, 1);

        ShoppingListFragment list = openList(activity, R.id.navigation_listsArchived, "Old", ArchivedFragmentTickList.class);
        rename(list, "Renewed");

        menu(list, R.id.action_unarchive);
        confirm(activity, "Unarchive this list?");
        waitFor("the archived screen", () -> currentScreen(activity) instanceof ArchivedListsFragment);
        // Unarchiving sets completed back to 0.
        waitFor("the open list", () -> queryInt("select completed from task_lists where id = ?", old) == 0);

        ShoppingListFragment other = openList(activity, R.id.navigation_listsArchived, "Older", ArchivedFragmentTickList.class);
        menu(other, R.id.action_delete);
        confirm(activity, "THIS CAN'T BE UNDONE");
        waitFor("the archived screen", () -> currentScreen(activity) instanceof ArchivedListsFragment);
        waitFor("the deleted list", () -> queryInt("select count(*) from task_lists where id = ?", older) == 0);
    }

    /** Opens the screen, taps the list's card and waits for its tick list with its title. */
    private static ShoppingListFragment openList(MainActivity activity, int screen, String name, Class<?> type) {
        androidx.fragment.app.Fragment fragment = open(activity, screen);
        androidx.recyclerview.widget.RecyclerView cards = fragment.requireView().findViewById(R.id.list_recycler_view);
        waitFor("the card " + name, () -> child(cards, name) != null);
        child(cards, name).performClick();
        // Waits until the tick list of the given type is current and resumed.
        waitFor("the tick list", () -> type.isInstance(currentScreen(activity)) && currentScreen(activity).isResumed());
        ShoppingListFragment list = (ShoppingListFragment) currentScreen(activity);
        // The toolbar title shows the name once the list has loaded, and later steps compare
        // against it.
        waitFor("the title", () -> name.equals(list.binding.toolbar.getTitle() + ""));
        return list;
    }

    /** Renames the list through its list info sheet, which has no priority. */
    private void rename(ShoppingListFragment list, String name) {
        menu(list, R.id.action_list_info);
        TaskViewFragment info = sheet(list, TaskViewFragment.class);
        // The list info sheet hides the priority input, unlike the edit sheet.
        assertEquals(android.view.View.GONE, info.priorityInput.getVisibility());
        info.listName.setText(name);
        info.doneButton.performClick();
        waitFor("the new title", () -> name.equals(list.binding.toolbar.getTitle() + ""));
    }

    /** Picks the toolbar's menu item. */
    private static void menu(ShoppingListFragment list, int item) {
        list.binding.toolbar.getMenu().performIdentifierAction(item, 0);
        // idle runs the dialog or sheet that the item posts before the caller looks for it.
        idle();
    }

    /** Answers the confirm dialog with its positive button. */
    private static void confirm(MainActivity activity, String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is checked so the test answers the dialog it expects, not an older one.
        assertEquals(title, ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String queryString(String sql, Object arg) {
        // Reads through the open helper's readable database and returns null when no row matches.
        try (android.database.Cursor cursor = database().getOpenHelper().getReadableDatabase().query(sql, new Object[]{arg})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
