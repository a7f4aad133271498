/*
 * Checks the count badge on the bottom navigation's Alarms item against the stored reminders. The
 * test first waits for Today's list and a category to exist. It then stores two tasks through the
 * repository, one with a reminder an hour in the past and one an hour ahead, and expects a badge
 * of 1. Deleting the overdue task through taskDao must remove the badge. store() and
 * firstCategory() read ids straight from the database, so the tasks can be built and later
 * deleted.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.android.material.badge.BadgeDrawable;

import org.junit.Test;

import app.tasks.Reminder;
import app.tasks.Task;
import quavono.products.listmaster.fragments.today.TodayFragment;

/** Job 4: the Alarms tab carries the number of overdue reminders, and no badge without any. */
public class OverdueBadgeTest extends AppTest {

    @Test
    public void alarmsTabCountsOverdueReminders() throws Exception {
        MainActivity activity = launch();
        TodayFragment today = (TodayFragment) currentScreen(activity);
        // taskListId 0 means Today's list is not stored yet, and firstCategory() gives 0 while
        // there are no categories.
        waitFor("today's list and the categories", () -> today.taskListId != 0 && firstCategory() != 0);
        assertNull("no badge without overdue reminders", activity.bottomNavigationView.getBadge(R.id.alarmsFragment));

        long now = System.currentTimeMillis();
        // The reminder at now minus HOUR is overdue; the one at now plus HOUR is not.
        Task overdue = store(new Task(today.taskListId, firstCategory(), now, "pay rent"), now - HOUR);
        store(new Task(today.taskListId, firstCategory(), now, "call home"), now + HOUR);
        waitFor("badge", () -> activity.bottomNavigationView.getBadge(R.id.alarmsFragment) != null);
        BadgeDrawable badge = activity.bottomNavigationView.getBadge(R.id.alarmsFragment);
        assertTrue(badge.isVisible());
        assertEquals("only the past reminder counts", 1, badge.getNumber());

        // Deleting the task takes its reminder with it, and the badge goes.
        await((scope, continuation) -> repository().taskDao.deleteTask(overdue, continuation));
        waitFor("badge removed", () -> activity.bottomNavigationView.getBadge(R.id.alarmsFragment) == null);
    }

    /** Stores a task with a reminder the way the app adds one, and returns it with its new id. */
    private Task store(Task task, long reminderTime) throws Exception {
        // The task and its reminder are stored in one repository call, as the app adds them.
        await((scope, continuation) -> repository().rescheduleTask(task, new Reminder(0, reminderTime, null, null), continuation));
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase()
                .query("select max(id) from tasks")) {
            cursor.moveToFirst();
            // Rebuilt with the stored id, so the delete refers to the stored row by its key.
            return new Task(cursor.getInt(0), task.listId, task.name, task.dateTime, false, task.categoryId);
        }
    }

    private int firstCategory() {
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase()
                .query("select min(id) from categories")) {
            // min(id) over an empty table still yields one row holding NULL, which getInt reads as
            // 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
