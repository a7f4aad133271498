/*
 * Covers the Today screen through nine numbered jobs and their edge cases, with each test starting
 * the app afresh through launch(). Tests act through the fragment's binding and adapters and check
 * both the screen and the database: query() reads one value as a string, and write() seeds rows
 * before launch. A RecyclerView creates row views only during layout, so row() forces a measure
 * and layout through layout() before it looks up a holder by adapter position. addTask() waits for
 * today's list and all six categories before typing, then for the open adapter to grow by one.
 * Later checks can therefore rely on the stored task. The snackbar helpers wait for the snackbar
 * before they read its text or find Undo.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.icu.text.DateFormat;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.alarms.ui.TaskHolder;
import app.shoppinglist.CategoryListFragment;
import app.shoppinglist.ReminderEditorFragment;
import app.shoppinglist.ReorderTouchCallback;
import app.tasks2.TaskViewFragment;
import app.view.binding.CategoryListLayoutBinding;
import quavono.products.listmaster.fragments.today.TodayFragment;

/** The Today screen's jobs, each from the app's start. */
public class TodayScreenTest extends AppTest {

    // Job 1: today's date list is made once and titles the screen.
    @Test
    public void todaysDateListIsCreatedOnceAndTitlesTheScreen() {
        // A LONG date in the default locale, the form the toolbar title is compared with.
        String title = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(System.currentTimeMillis());
        // Two launches in a row: the second must find the list the first made, not add another.
        for (int run = 0; run < 2; run++) {
            TodayFragment today = today(launch());
            waitFor("title", () -> title.equals(String.valueOf(today.binding.toolbar.getTitle())));
            assertEquals(title, query("select name from task_lists where is_date_list = 1"));
            // The count stays "1" on both runs.
            assertEquals("1", query("select count(*) from task_lists"));
            // An empty list reads 0 items, 0 completed and 0%.
            waitFor("counters", () -> counters(today).equals(List.of("0 items", "0 completed", "0%")));
        }
    }

    // Only a date list made on today's calendar day is today's: not yesterday's, not a plain list.
    @Test
    public void yesterdaysDateListAndPlainListsAreNotToday() {
        long now = System.currentTimeMillis();
        // 86400000 ms is one day, so this date list belongs to yesterday.
        write("insert into task_lists (name, date_time, is_date_list, completed, pinned) values (?, ?, ?, 0, 0)", "Yesterday", now - 86400000L, 1);
        // Dated now, but is_date_list is 0, so it is not today's list either.
        write("insert into task_lists (name, date_time, is_date_list, completed, pinned) values (?, ?, ?, 0, 0)", "Plain", now, 0);
        TodayFragment today = today(launch());
        String title = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(now);
        waitFor("title", () -> title.equals(String.valueOf(today.binding.toolbar.getTitle())));
        // The two seeded lists plus the one made at start give 3.
        assertEquals("3", query("select count(*) from task_lists"));
        // taskListId must be the id of the newly made list, not of either seeded one.
        assertEquals(query("select id from task_lists where name = '" + title + "' and is_date_list = 1"), String.valueOf(today.taskListId));
    }

    // Job 2: the FAB adds the typed task with the first category; an empty name is refused.
    @Test
    public void fabAddsTypedTaskWithFirstCategoryAndRefusesEmptyName() {
        TodayFragment today = today(launch());
        today.binding.fab.performClick();
        idle();
        // With an empty taskInput the fab only shows the toast.
        assertEquals("Type a task", ShadowToast.getTextOfLatestToast());
        addTask(today, "Milk");
        // The left join with ifnull leaves the last field empty when the task has no reminder, so
        // "Milk|Do Now|" means the first category and no reminder.
        assertEquals("Milk|Do Now|", query("select t.name || '|' || c.name || '|' || ifnull(r.date_time, '') from tasks t"
                + " join categories c on c.id = t.category_id left join reminders r on r.task_id = t.id"));
        assertEquals("", today.binding.taskInput.getText().toString());
        // The counter reads "1 items"; there is no singular form.
        assertEquals(List.of("1 items", "0 completed", "0%"), counters(today));
    }

    // Job 3: ticking moves a task to the completed list with Undo; unticking moves it back.
    @Test
    public void tickMovesTaskToCompletedWithUndoAndCountersFollow() {
        TodayFragment today = today(launch());
        addTask(today, "Milk");
        addTask(today, "Eggs");
        TaskHolder milk = row(today.binding.itemsList, 0);
        milk.checkBox.performClick();
        // The divider shows at once, before any time passes; the move waits for advance.
        assertEquals(View.VISIBLE, milk.divider.getVisibility());
        advance(800);
        // After 800 ms Milk has moved: 1 of 2 ticked is 50%.
        waitFor("ticked", () -> counters(today).equals(List.of("2 items", "1 completed", "50%")));
        assertEquals("Milk is done", snackbarText(today));
        // animationView stays gone while any task is still open.
        assertEquals(View.GONE, today.binding.animationView.getVisibility());
        advance(500);
        assertEquals(100, today.binding.progressBar.getProgress());

        snackbarAction(today).performClick();
        // Undo brings Milk back to the open adapter, giving 2 rows.
        waitFor("undone", () -> today.untickedAdapter.getItemCount() == 2);

        // Ticking row 0 twice ticks both tasks: once the first one leaves, the other moves up to
        // position 0.
        row(today.binding.itemsList, 0).checkBox.performClick();
        advance(800);
        row(today.binding.itemsList, 0).checkBox.performClick();
        advance(800);
        waitFor("all ticked", () -> counters(today).equals(List.of("2 items", "2 completed", "100%")));
        // With every task ticked, animationView is shown.
        assertEquals(View.VISIBLE, today.binding.animationView.getVisibility());

        // popupButton opens popupLayout, the ticked list, and its row 0 is unticked.
        today.binding.popupButton.performClick();
        row(today.binding.popupLayout, 0).checkBox.performClick();
        waitFor("unticked", () -> counters(today).equals(List.of("2 items", "1 completed", "50%")));
    }

    // Job 4: delete from the row with Undo; tap a row to rename it inline.
    @Test
    public void deleteWithUndoAndRenameInline() {
        TodayFragment today = today(launch());
        addTask(today, "Milk");
        // menuButton deletes the row straight away.
        row(today.binding.itemsList, 0).menuButton.performClick();
        waitFor("deleted", () -> today.untickedAdapter.getItemCount() == 0);
        assertEquals("List Item Deleted", snackbarText(today));
        snackbarAction(today).performClick();
        waitFor("restored", () -> today.untickedAdapter.getItemCount() == 1);

        TaskHolder holder = row(today.binding.itemsList, 0);
        holder.viewMode.performClick();
        idle();
        // The holder is looked up again after idle(), since the row may have been rebound to
        // another holder.
        holder = row(today.binding.itemsList, 0);
        assertEquals(View.VISIBLE, holder.editMode.getVisibility());
        holder.editText.setText("Oat milk");
        // Tapping editMode leaves editing and stores the new text.
        holder.editMode.performClick();
        waitFor("renamed", () -> "Oat milk".equals(query("select name from tasks")));
        // row() is called inside the wait, so each poll reads the current holder.
        waitFor("view mode", () -> row(today.binding.itemsList, 0).viewMode.getVisibility() == View.VISIBLE);
    }

    // Leaving edit mode without a change writes nothing and shows the row again.
    @Test
    public void leavingEditModeUnchangedKeepsTheTask() {
        TodayFragment today = today(launch());
        addTask(today, "Milk");
        row(today.binding.itemsList, 0).viewMode.performClick();
        idle();
        assertEquals(View.VISIBLE, row(today.binding.itemsList, 0).editMode.getVisibility());
        row(today.binding.itemsList, 0).editMode.performClick();
        idle();
        assertEquals(View.VISIBLE, row(today.binding.itemsList, 0).viewMode.getVisibility());
        // group_concat over every name reads just "Milk", so there is still one task and its name
        // is unchanged.
        assertEquals("Milk", query("select group_concat(name) from tasks"));
    }

    // A row tapped while another is being ticked moves up when the ticked one leaves; leaving its
    // edit mode then must not fail on the old position.
    @Test
    public void leavingEditModeAfterTheListShrankKeepsTheTasks() {
        TodayFragment today = today(launch());
        addTask(today, "Milk");
        addTask(today, "Eggs");
        // Eggs' holder is kept from before the tick, when Eggs was at position 1.
        TaskHolder eggs = row(today.binding.itemsList, 1);
        row(today.binding.itemsList, 0).checkBox.performClick();
        // Eggs enters edit mode while Milk's tick is still pending.
        eggs.viewMode.performClick();
        advance(800);
        waitFor("ticked", () -> today.untickedAdapter.getItemCount() == 1);
        // Milk has left, so Eggs is now at position 0, where editMode is tapped.
        row(today.binding.itemsList, 0).editMode.performClick();
        idle();
        // Both tasks must still be stored; sorted by name they read "Eggs,Milk".
        assertEquals("Eggs,Milk", query("select group_concat(name) from (select name from tasks order by name)"));
    }

    // Job 5: the category panel picks the next task's category, reorders, and opens add / edit.
    @Test
    public void categoryPanelPicksReordersAndOpensAddAndEdit() {
        MainActivity activity = launch();
        TodayFragment today = today(activity);
        // selectedCategory opens the category panel, shown by categoriesView and headerView.
        today.binding.selectedCategory.performClick();
        assertEquals(View.VISIBLE, today.binding.categoriesView.getVisibility());
        assertEquals(View.VISIBLE, today.binding.headerView.getVisibility());
        RecyclerView chips = today.binding.categoriesView.findViewById(R.id.categoryRecyclerView);
        // layout() runs inside the wait so the six chips get views.
        waitFor("chips", () -> layout(chips).getChildCount() == 6);
        // The chip at position 2 picks Delegate, as the stored task shows below.
        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        addTask(today, "Report");
        assertEquals("Delegate", query("select c.name from tasks t join categories c on c.id = t.category_id"));

        // The callback is built directly, and the test calls onMove and onSelectedChanged itself
        // in place of a drag.
        ReorderTouchCallback drag = new ReorderTouchCallback(1, today);
        // Moves the chip at position 1 onto position 0; onMove returns true when it accepts the
        // move.
        assertTrue(drag.onMove(chips, chips.findViewHolderForAdapterPosition(1), chips.findViewHolderForAdapterPosition(0)));
        // A null holder with state 0, ItemTouchHelper's idle state, ends the drag; only then is
        // the new order checked in storage.
        drag.onSelectedChanged(null, 0);
        // The chip at 1 was Plan, so Do Now, Plan, Delegate becomes Plan, Do Now, Delegate by
        // priority.
        waitFor("order saved", () -> "Plan,Do Now,Delegate".equals(query("select group_concat(name) from (select name from categories order by priority limit 3)")));

        // The panel's backButton navigates to addNewCategoryFragment.
        today.binding.categoriesView.findViewById(R.id.backButton).performClick();
        idle();
        assertEquals(R.id.addNewCategoryFragment, activity.navController.getCurrentDestination().getId());
        activity.navController.popBackStack();
        waitFor("today again", () -> currentScreen(activity) instanceof TodayFragment && currentScreen(activity).isResumed());
        // The fragment is looked up again after returning, and the panel is opened on it.
        TodayFragment again = today(activity);
        again.binding.selectedCategory.performClick();
        // doneButton opens editCategoryFragment for the selected category.
        again.binding.categoriesView.findViewById(R.id.doneButton).performClick();
        idle();
        assertEquals(R.id.editCategoryFragment, activity.navController.getCurrentDestination().getId());
        int selected = Integer.parseInt(query("select id from categories where name = 'Delegate'"));
        // The category_id argument is Delegate's id, so the chip picked earlier stayed selected
        // through the trip away.
        assertEquals(selected, activity.navController.getBackStackEntry(R.id.editCategoryFragment).getArguments().getInt("category_id"));
    }

    // Job 6: the reminder panel picks a date then a time, shows them, and the next task gets it.
    @Test
    public void reminderPanelPicksDateAndTimeAndDeleteClearsIt() {
        TodayFragment today = today(launch());
        // iconView opens the reminder panel, overlayView.
        today.binding.iconView.performClick();
        assertEquals(View.VISIBLE, today.binding.overlayView.getVisibility());
        TextView date = today.binding.overlayView.findViewById(R.id.dateTitle);
        TextView time = today.binding.overlayView.findViewById(R.id.timeTitle);
        assertEquals("No Reminder", date.getText().toString());

        // A date in the next year keeps the reminder in the future, whatever today's date is.
        Calendar expected = pickReminder(today, Calendar.getInstance().get(Calendar.YEAR) + 1);
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(expected.getTime()), date.getText().toString());
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(expected.getTime()), time.getText().toString());

        addTask(today, "Dentist");
        waitFor("reminder", () -> query("select date_time from reminders") != null);
        long stored = Long.parseLong(query("select date_time from reminders"));
        // expected keeps the current seconds and milliseconds, because Calendar.set with a minute
        // leaves them as they were. Dividing both sides by 60000 compares whole minutes:
        // 14:05:37.250 and 14:05:00.000 give the same value.
        assertEquals(expected.getTimeInMillis() / 60000, stored / 60000);
        // Adding the task uses up the pending reminder, so the panel is back to No Reminder.
        assertEquals("No Reminder", date.getText().toString());

        // A date is confirmed, but the time dialog is left unanswered before the delete.
        today.binding.overlayView.findViewById(R.id.setReminderButton).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        today.binding.overlayView.findViewById(R.id.deleteReminderButton).performClick();
        idle();
        assertEquals("No Reminder", date.getText().toString());
        // The pending reminder itself is cleared, not only its text.
        assertNull(today.selectedReminder.getValue());
    }

    // The panel icons switch between the two panels, a second tap closes it, and Back closes it.
    @Test
    public void panelIconsToggleAndBackClosesThePanel() {
        MainActivity activity = launch();
        TodayFragment today = today(activity);
        CategoryListLayoutBinding b = today.binding;
        b.selectedCategory.performClick();
        b.iconView.performClick();
        // From the category panel, iconView switches to the reminder panel: headerView hides,
        // overlayView shows, and categoriesView stays visible.
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE), List.of(b.categoriesView.getVisibility(), b.headerView.getVisibility(), b.overlayView.getVisibility()));
        // A second tap on iconView closes the panel entirely.
        b.iconView.performClick();
        assertEquals(View.GONE, b.categoriesView.getVisibility());
        b.selectedCategory.performClick();
        assertEquals(View.VISIBLE, b.headerView.getVisibility());
        // Back closes the open panel and stays on Today.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(View.GONE, b.categoriesView.getVisibility());
        assertTrue(currentScreen(activity) instanceof TodayFragment);
    }

    // Undo after deleting a task with a reminder brings the reminder back too.
    @Test
    public void undoOfDeleteRestoresTheReminder() {
        TodayFragment today = today(launch());
        today.binding.iconView.performClick();
        Calendar when = pickReminder(today, Calendar.getInstance().get(Calendar.YEAR) + 1);
        addTask(today, "Dentist");
        waitFor("reminder", () -> query("select date_time from reminders") != null);
        row(today.binding.itemsList, 0).menuButton.performClick();
        // Deleting the task removes its reminder row as well.
        waitFor("deleted", () -> "0".equals(query("select count(*) from reminders")));
        snackbarAction(today).performClick();
        waitFor("restored", () -> today.untickedAdapter.getItemCount() == 1 && query("select date_time from reminders") != null);
        // The restored reminder keeps the picked time, to the minute.
        assertEquals(when.getTimeInMillis() / 60000, Long.parseLong(query("select date_time from reminders")) / 60000);
    }

    // Job 7: the expand button shows and hides the completed tasks.
    @Test
    public void expandButtonShowsAndHidesCompletedTasks() {
        TodayFragment today = today(launch());
        assertEquals(View.GONE, today.binding.popupLayout.getVisibility());
        today.binding.popupButton.performClick();
        assertEquals(View.VISIBLE, today.binding.popupLayout.getVisibility());
        today.binding.popupButton.performClick();
        // Hiding completes only after 500 ms have passed, while showing is immediate.
        advance(500);
        assertEquals(View.GONE, today.binding.popupLayout.getVisibility());
    }

    // Job 8: the toolbar's list info item opens the sheet that renames today's list.
    @Test
    public void listInfoSheetRenamesTodaysList() {
        TodayFragment today = today(launch());
        waitFor("list", () -> today.taskListId != 0);
        // The item's action is fired directly on the toolbar's menu.
        assertTrue(today.binding.toolbar.getMenu().performIdentifierAction(R.id.action_list_info, 0));
        idle();
        // The sheet is found in the parent fragment manager, not in the screen's own.
        TaskViewFragment sheet = (TaskViewFragment) today.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskViewFragment).findFirst().orElse(null);
        assertNotNull(sheet);
        ((EditText) sheet.getView().findViewById(R.id.listName)).setText("Groceries");
        sheet.getView().findViewById(R.id.doneButton).performClick();
        waitFor("renamed", () -> "Groceries".equals(query("select name from task_lists")));
        idle();
        // Renaming keeps the list a date list, and no new date list is made.
        assertEquals("1", query("select count(*) from task_lists where is_date_list = 1"));
        assertEquals("Groceries", String.valueOf(today.binding.toolbar.getTitle()));
    }

    // Job 9: a row in edit mode opens the category sheet and the reminder editor.
    @Test
    public void rowOpensCategorySheetAndReminderEditor() {
        TodayFragment today = today(launch());
        addTask(today, "Milk");
        row(today.binding.itemsList, 0).viewMode.performClick();
        idle();
        // leftIcon, available in edit mode, opens CategoryListFragment; rightIcon opens
        // ReminderEditorFragment.
        row(today.binding.itemsList, 0).leftIcon.performClick();
        idle();
        // shown() looks in the screen's child fragment manager.
        assertTrue(shown(today, CategoryListFragment.class));
        row(today.binding.itemsList, 0).rightIcon.performClick();
        idle();
        assertTrue(shown(today, ReminderEditorFragment.class));
    }

    /** Sets the pending reminder through the panel's date and time dialogs: March 7th, 14:05. */
    private static Calendar pickReminder(TodayFragment today, int year) {
        today.binding.overlayView.findViewById(R.id.setReminderButton).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(year, Calendar.MARCH, 7);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Once the date is confirmed, the time dialog is the latest AlertDialog, and it is set to
        // 14:05.
        AlertDialog timeDialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker timePicker = timeDialog.findViewById(R.id.timePicker);
        timePicker.setHour(14);
        timePicker.setMinute(5);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Calendar expected = Calendar.getInstance();
        expected.set(year, Calendar.MARCH, 7, 14, 5);
        return expected;
    }

    private void write(String sql, Object... args) {
        // Runs the statement in a transaction on a separate thread, and join() waits for it, so
        // the rows exist when write returns.
        Thread worker = new Thread(() -> database().runInTransaction(() -> database().getOpenHelper().getWritableDatabase().execSQL(sql, args)));
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            // An interrupted wait fails the test.
            throw new AssertionError(e);
        }
    }

    private static TodayFragment today(MainActivity activity) {
        Fragment screen = currentScreen(activity);
        assertTrue(screen instanceof TodayFragment);
        return (TodayFragment) screen;
    }

    private void addTask(TodayFragment today, String name) {
        int before = today.untickedAdapter.getItemCount();
        // The fab needs a list and a category, so typing starts only once both are loaded.
        waitFor("list and categories", () -> today.taskListId != 0 && today.categoryAdapter.getItemCount() == 6);
        today.binding.taskInput.setText(name);
        today.binding.fab.performClick();
        // before is read ahead of the click, so the wait can tell that the new row has arrived.
        waitFor("task " + name, () -> today.untickedAdapter.getItemCount() == before + 1);
    }

    private String query(String sql) {
        try (Cursor cursor = database().query(sql, null)) {
            // Returns null when there is no row, for example when the reminders table is empty.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static RecyclerView layout(RecyclerView list) {
        // idle() first lets pending adapter updates apply before measuring.
        idle();
        // Exactly 1080 pixels wide and at most 1920 tall; rows that fall below that height get no
        // view, and row() fails for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static TaskHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null when the position has no laid-out row.
        RecyclerView.ViewHolder holder = layout(list).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return (TaskHolder) holder;
    }

    private static List<String> counters(TodayFragment today) {
        CategoryListLayoutBinding b = today.binding;
        return List.of(b.counterView.getText().toString(), b.titleView.getText().toString(), b.subtitleView.getText().toString());
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View snackbar(TodayFragment today) {
        waitFor("snackbar", () -> today.requireActivity().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return today.requireActivity().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    private static String snackbarText(TodayFragment today) {
        return ((TextView) snackbar(today)).getText().toString();
    }

    private static View snackbarAction(TodayFragment today) {
        // Waits for the text view first, so the action view is found in the same snackbar.
        snackbar(today);
        return today.requireActivity().findViewById(com.google.android.material.R.id.snackbar_action);
    }

    private static boolean shown(TodayFragment today, Class<?> kind) {
        // isAdded leaves out fragments that are being removed.
        return today.getChildFragmentManager().getFragments().stream().anyMatch(f -> kind.isInstance(f) && f.isAdded());
    }
}
