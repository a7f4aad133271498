/*
 * Drives the Alarms tab of the launched activity and checks two lists: upcoming reminders and the
 * past-alarms tick list. Tasks with reminders are written straight into the database, and the
 * screens see them only once Room's invalidation tracker reports the change, so every check polls
 * with waitFor. Each test taps the bottom-navigation item and waits until the screen fragment is
 * resumed before reading views. The helpers find the toolbar's up button, put a row's texts into
 * date, name, time order, find a resumed reminder editor, and format expected dates and times in
 * the default locale.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import app.shoppinglist.ReminderEditorFragment;
import quavono.products.listmaster.fragments.alarms.AlarmsFragment;
import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;

public class AlarmsScreenTest extends AppTest {

    @Test
    public void alarmsScreenListsFutureRemindersSoonestFirstAndOpensTheEditor() {
        MainActivity activity = launch();
        activity.bottomNavigationView.findViewById(R.id.alarmsFragment).performClick();
        waitFor("alarms screen", () -> currentScreen(activity) instanceof AlarmsFragment && currentScreen(activity).isResumed());
        View screen = currentScreen(activity).requireView();
        // The empty text is seen before anything is seeded, so the later check that it is gone
        // proves the rows replaced it.
        waitFor("empty text", () -> texts(screen).contains("No upcoming alarms"));

        // The later reminder is stored first, so the expected order can only come from reminder
        // time, not from insertion order.
        long later = System.currentTimeMillis() + 48 * HOUR;
        long sooner = System.currentTimeMillis() + 2 * HOUR;
        addTaskWithReminder("Later task", later);
        addTaskWithReminder("Sooner task", sooner);
        // A reminder one hour in the past must not be listed, which is why exactly two rows are
        // awaited.
        addTaskWithReminder("Past task", System.currentTimeMillis() - HOUR);

        RecyclerView list = screen.findViewById(R.id.reminders_list);
        waitFor("two rows", () -> list.getChildCount() == 2);
        // Both sides go through toString so a mismatch prints the two lists; the expected texts
        // use the same formatters as date and time below.
        assertEquals(Arrays.asList(date(sooner), "Sooner task", time(sooner)).toString(), rowTexts(list, 0).toString());
        assertEquals(Arrays.asList(date(later), "Later task", time(later)).toString(), rowTexts(list, 1).toString());
        ImageView icon = list.getChildAt(0).findViewById(R.id.icon);
        // The first seeded category's image, loaded by Coil.
        waitFor("category icon", () -> loadedImage(icon) == R.drawable.doit);
        assertTrue(!texts(screen).contains("No upcoming alarms"));

        // Tapping the first row, the soonest reminder, opens the reminder editor; editor() returns
        // null until a resumed one exists.
        list.getChildAt(0).performClick();
        waitFor("reminder editor", () -> editor(activity) != null);
        assertEquals("Sooner task", editor(activity).item.task.name);
    }

    @Test
    public void pastAlarmsListOverdueTasksOldestFirstWithTaskRowsAndReturn() {
        MainActivity activity = launch();
        activity.bottomNavigationView.findViewById(R.id.alarmsFragment).performClick();
        waitFor("alarms screen", () -> currentScreen(activity) instanceof AlarmsFragment && currentScreen(activity).isResumed());
        // The overdue button leads from the Alarms screen to the past-alarms tick list.
        currentScreen(activity).requireView().findViewById(R.id.overdue_fab).performClick();
        waitFor("past alarms", () -> currentScreen(activity) instanceof AlarmsTickListFragment && currentScreen(activity).isResumed());
        View screen = currentScreen(activity).requireView();
        // The animation shows while the list is still empty, before any task is seeded.
        waitFor("animation", () -> screen.findViewById(R.id.lottie_view).getVisibility() == View.VISIBLE);

        addTaskWithReminder("Recent past", System.currentTimeMillis() - HOUR);
        // The oldest task's id is kept to check in the database that the menu button really
        // deleted it.
        int oldest = addTaskWithReminder("Oldest past", System.currentTimeMillis() - 24 * HOUR);
        // A future reminder is not overdue, so only the two past tasks become rows, oldest first.
        addTaskWithReminder("Future", System.currentTimeMillis() + HOUR);
        RecyclerView list = screen.findViewById(R.id.unticked_list);
        waitFor("two rows", () -> list.getChildCount() == 2);
        assertEquals("Oldest past", ((TextView) list.getChildAt(0).findViewById(R.id.task_title)).getText().toString());
        assertEquals("Recent past", ((TextView) list.getChildAt(1).findViewById(R.id.task_title)).getText().toString());

        // A task row job: its menu button deletes the task.
        list.getChildAt(0).findViewById(R.id.menu_button).performClick();
        waitFor("one row", () -> list.getChildCount() == 1);
        // count reads the first column of the first row, so count(*) of 0 means the task row is
        // gone from the table.
        assertEquals(0, count(database().getOpenHelper().getWritableDatabase(), "select count(*) from tasks where id = " + oldest));
        // Its snackbar's Undo stores it again with its reminder.
        waitFor("snackbar", () -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The restored task must be back at index 0, so Undo keeps the oldest-first order and does
        // not append it at the end.
        waitFor("two rows again", () -> list.getChildCount() == 2
                && ((TextView) list.getChildAt(0).findViewById(R.id.task_title)).getText().toString().equals("Oldest past"));

        // The toolbar's navigation button leads back to the Alarms screen.
        upButton(screen.findViewById(R.id.toolbar)).performClick();
        waitFor("back on alarms", () -> currentScreen(activity) instanceof AlarmsFragment && currentScreen(activity).isResumed());
        // The Alarms screen counts the past alarms beside its button.
        TextView overdue = currentScreen(activity).requireView().findViewById(R.id.overdue_count);
        // After the Undo both past tasks exist again, so the badge beside the overdue button reads
        // 2.
        waitFor("overdue count", () -> overdue.isShown() && overdue.getText().toString().equals("2"));
    }

    @Test
    public void tickingAPastAlarmMarksItDoneAndDropsItsReminderUntilUndo() {
        MainActivity activity = launch();
        // The task is seeded before navigating, so the past-alarms list already holds it on first
        // load.
        int taskId = addTaskWithReminder("Overdue", System.currentTimeMillis() - HOUR);
        activity.bottomNavigationView.findViewById(R.id.alarmsFragment).performClick();
        waitFor("alarms screen", () -> currentScreen(activity) instanceof AlarmsFragment && currentScreen(activity).isResumed());
        currentScreen(activity).requireView().findViewById(R.id.overdue_fab).performClick();
        waitFor("past alarms", () -> currentScreen(activity) instanceof AlarmsTickListFragment && currentScreen(activity).isResumed());
        RecyclerView list = currentScreen(activity).requireView().findViewById(R.id.unticked_list);
        waitFor("row", () -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.check_box).performClick();
        // Advances the paused main looper's clock by 800 ms, so work the tick posted with a delay
        // runs before the database is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        // The tick must both set ticked to 1 and delete the task's reminder row; both are polled
        // because they are written off the main thread.
        waitFor("ticked without reminder", () -> count(db, "select ticked from tasks where id = " + taskId) == 1
                && count(db, "select count(*) from reminders where task_id = " + taskId) == 0);
        waitFor("row gone", () -> list.getChildCount() == 0);

        waitFor("snackbar", () -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // The snackbar message is the task name followed by "is done".
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Overdue is done"));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Undo reverses both changes: ticked back to 0 and one reminder row for the task again.
        waitFor("open again with its reminder", () -> count(db, "select ticked from tasks where id = " + taskId) == 0
                && count(db, "select count(*) from reminders where task_id = " + taskId) == 1);
        waitFor("row back", () -> list.getChildCount() == 1);
    }

    /**
     * Returns the first ImageButton child of the toolbar and fails the test with a clear message
     * when there is none.
     */
    private static View upButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no up button");
    }

    /**
     * texts skips views that are not visible, so the indices assume the row shows exactly its
     * name, date and time texts in that order.
     */
    private static List<String> rowTexts(RecyclerView list, int row) {
        List<String> texts = texts(list.getChildAt(row));
        // Layout order is name, date, time: reorder to date, name, time.
        return Arrays.asList(texts.get(1), texts.get(0), texts.get(2));
    }

    /**
     * Scans the fragment manager that holds the current screen, so an editor shown next to the nav
     * destination is found; waitFor keeps polling while this returns null.
     */
    private static ReminderEditorFragment editor(MainActivity activity) {
        for (Fragment f : currentScreen(activity).getParentFragmentManager().getFragments()) {
            if (f instanceof ReminderEditorFragment && f.isResumed()) {
                return (ReminderEditorFragment) f;
            }
        }
        return null;
    }

    /**
     * Uses the long date style of the default locale, so the expected text matches the row
     * whatever locale the test JVM runs with.
     */
    private static String date(long millis) {
        return DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(millis);
    }

    /**
     * A 12-hour pattern with a two-digit hour and the AM/PM marker: in an English locale, 14:05
     * becomes "02:05 PM".
     */
    private static String time(long millis) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(millis);
    }
}
