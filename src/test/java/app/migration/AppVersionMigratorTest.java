/*
 * Checks the start-up alarm migration, which compares the app_version stored in
 * alarm_migration_prefs with the current one. Each test waits for the first start to store that
 * version, adds tasks with reminders and sets the stored version. It then calls onCreate again and
 * reads the alarms that ShadowAlarmManager holds, as task id @ trigger time.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import quavono.products.listmaster.AppTest;

public class AppVersionMigratorTest extends AppTest {

    /**
     * The lowered version makes onCreate migrate. Afterwards only the two future reminders have
     * alarms, soonest first, and the stale alarm of the past task is gone.
     */
    @Test
    public void afterAnUpgradeTheStartSchedulesTheFutureRemindersAgain() throws Exception {
        SharedPreferences prefs = startedPrefs();
        long soon = System.currentTimeMillis() + HOUR;
        long later = System.currentTimeMillis() + 30 * HOUR;
        int first = addTaskWithReminder("Soon", soon);
        int second = addTaskWithReminder("Later", later);
        int past = addTaskWithReminder("Past", System.currentTimeMillis() - HOUR);
        // A stale alarm of the past reminder, as an earlier version left it.
        repository().alarmScheduler.schedule(past, System.currentTimeMillis() + 2 * HOUR, "Past");
        int version = prefs.getInt("app_version", -1);
        prefs.edit().putInt("app_version", version - 1).commit();

        app().onCreate();
        // The migration writes the current version back, which marks it done.
        waitFor("migration", () -> prefs.getInt("app_version", -1) == version);

        assertEquals(Arrays.asList(first + "@" + soon, second + "@" + later).toString(), alarms().toString());
    }

    @Test
    public void withTheSameVersionTheStartLeavesTheAlarms() throws Exception {
        SharedPreferences prefs = startedPrefs();
        addTaskWithReminder("Soon", System.currentTimeMillis() + HOUR);
        prefs.edit().putInt("app_version", prefs.getInt("app_version", -1)).commit();

        app().onCreate();
        // No migration is expected here, so the test waits until the app scope's job has no
        // running children before it reads the alarms.
        Job start = JobKt.getJob(app().appScope.getCoroutineContext());
        waitFor("start", () -> !start.getChildren().iterator().hasNext());
        assertEquals("[]", alarms().toString());
    }

    /** The scheduled alarms as request code (task id) @ trigger time, soonest first. */
    private List<String> alarms() {
        ShadowAlarmManager manager = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        List<String> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : manager.getScheduledAlarms()) {
            alarms.add(shadowOf(alarm.operation).getRequestCode() + "@" + alarm.getTriggerAtMs());
        }
        return alarms;
    }

    /** The migration prefs, once the first start's migration has stored the version. */
    private SharedPreferences startedPrefs() {
        SharedPreferences prefs = app().getSharedPreferences("alarm_migration_prefs", Context.MODE_PRIVATE);
        waitFor("first start", () -> prefs.contains("app_version"));
        return prefs;
    }
}
