/*
 * Drives ReminderEditorFragment as a user would, opening it from an alarms screen row or from a
 * Today task row. It sets a reminder through the real date and time dialogs, or deletes it. Each
 * test then reads the reminders table directly and checks the alarm in ShadowAlarmManager, whose
 * request code and TASK_ID extra are the task id. Saving and scheduling are asynchronous, so every
 * check waits with waitFor.
 */
package app.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import quavono.products.listmaster.AppTest;
import quavono.products.listmaster.MainActivity;
import quavono.products.listmaster.R;
import quavono.products.listmaster.broadcast_receivers.AlarmReceiver;
import quavono.products.listmaster.fragments.alarms.AlarmsFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

public class ReminderEditorTest extends AppTest {

    /**
     * A task with a reminder five hours on is edited from the alarms screen, moved three days on,
     * then deleted from the editor.
     */
    @Test
    public void editorShowsTheReminderSetChangesAndSchedulesItDeleteRemovesAndCancelsIt() {
        long time = System.currentTimeMillis() + 5 * HOUR;
        waitFor("start-up migration", () -> app().getSharedPreferences("alarm_migration_prefs", Context.MODE_PRIVATE).contains("app_version"));
        int taskId = addTaskWithReminder("Call the bank", time);
        MainActivity activity = launch();
        activity.bottomNavigationView.findViewById(R.id.alarmsFragment).performClick();
        ReminderEditorFragment editor = openEditorOfFirstAlarm(activity);

        View sheet = editor.requireView();
        // The first four texts are the task name, weekday, long date and short time. All four are
        // formatted from the reminder time in the default locale and time zone.
        assertEquals(Arrays.asList("Call the bank", new SimpleDateFormat("EEEE", Locale.getDefault()).format(time),
                DateFormat.getDateInstance(DateFormat.LONG).format(time), DateFormat.getTimeInstance(DateFormat.SHORT).format(time)).toString(),
                texts(sheet).subList(0, 4).toString());
        ImageView icon = sheet.findViewById(R.id.icon);
        // The first seeded category's image, loaded by Coil.
        waitFor("category icon", () -> loadedImage(icon) == R.drawable.doit);

        // Set: a date three days on, then 07:30.
        Calendar wanted = Calendar.getInstance();
        // Three days on in local time, for example the 10th becomes the 13th. The picker is then
        // given that year, month and day.
        wanted.add(Calendar.DAY_OF_MONTH, 3);
        pick(sheet, wanted, 7, 30);

        // The save is asynchronous, and a stored time other than the original shows that it has
        // happened.
        waitFor("changed reminder", () -> reminderTime(taskId) != null && reminderTime(taskId) != time);
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(reminderTime(taskId));
        // Only year, day of year, hour and minute are compared, so seconds are not checked.
        assertEquals(Arrays.asList(wanted.get(Calendar.YEAR), wanted.get(Calendar.DAY_OF_YEAR), 7, 30),
                Arrays.asList(saved.get(Calendar.YEAR), saved.get(Calendar.DAY_OF_YEAR), saved.get(Calendar.HOUR_OF_DAY), saved.get(Calendar.MINUTE)));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        waitFor("scheduled alarm", () -> alarms.getScheduledAlarms().size() == 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The alarm is a wake-up alarm at the saved wall-clock time, aimed at AlarmReceiver with
        // the task's id and title.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(reminderTime(taskId).longValue(), alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(taskId, intent.getIntExtra("TASK_ID", -1));
        assertEquals("Call the bank", intent.getStringExtra("TITLE"));
        // The request code is the task id, the same key AppVersionMigratorTest reads alarms by.
        assertEquals(taskId, shadowOf(alarm.operation).getRequestCode());

        // Delete, from the editor opened again.
        editor = openEditorOfFirstAlarm(activity);
        editor.requireView().findViewById(R.id.delete_reminder).performClick();
        waitFor("reminder deleted", () -> reminderTime(taskId) == null);
        // Deleting both removes the row and cancels the alarm, leaving none scheduled.
        waitFor("alarm cancelled", () -> alarms.getScheduledAlarms().isEmpty());
    }

    /**
     * A task without a reminder is added straight to the database and gets one from the Today
     * row's editor.
     */
    @Test
    public void setOnATaskWithoutReminderSavesANewReminderAndSchedulesIt() {
        MainActivity activity = launch();
        TodayFragment today = (TodayFragment) currentScreen(activity);
        // taskListId stays 0 until Today has its list, and the insert needs that id.
        waitFor("today's list", () -> today.taskListId > 0);
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        db.execSQL("insert into tasks (list_id, name, date_time, ticked, category_id) values (?, ?, ?, 0, (select min(id) from categories))",
                new Object[]{today.taskListId, "Water plants", System.currentTimeMillis()});
        int taskId = count(db, "select max(id) from tasks");
        // The insert bypassed Room's DAOs, so the invalidation tracker is told to check the
        // tables. Without this, Today's observed list would not re-query and no row would appear.
        database().getInvalidationTracker().refreshVersionsAsync();
        RecyclerView rows = today.binding.itemsList;
        waitFor("task row", () -> rows.getChildCount() == 1);
        // A tap on view_mode turns on edit mode, where right_icon opens the editor.
        rows.getChildAt(0).findViewById(R.id.view_mode).performClick();
        waitFor("edit mode", () -> rows.getChildAt(0).findViewById(R.id.right_icon).isShown());
        rows.getChildAt(0).findViewById(R.id.right_icon).performClick();
        // Here the editor sits in Today's child fragment manager, which editor(Fragment) searches.
        waitFor("reminder editor", () -> editor(today) != null);
        View sheet = editor(today).requireView();
        // With no reminder, the weekday and time are empty and the date reads No Reminder.
        assertEquals("[Water plants, , No Reminder, ]", texts(sheet).subList(0, 4).toString());

        Calendar wanted = Calendar.getInstance();
        wanted.add(Calendar.DAY_OF_MONTH, 1);
        pick(sheet, wanted, 18, 45);

        waitFor("new reminder", () -> reminderTime(taskId) != null);
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(reminderTime(taskId));
        assertEquals(Arrays.asList(wanted.get(Calendar.DAY_OF_YEAR), 18, 45),
                Arrays.asList(saved.get(Calendar.DAY_OF_YEAR), saved.get(Calendar.HOUR_OF_DAY), saved.get(Calendar.MINUTE)));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        waitFor("scheduled alarm", () -> alarms.getScheduledAlarms().size() == 1);
        assertEquals(reminderTime(taskId).longValue(), alarms.getScheduledAlarms().get(0).getTriggerAtMs());
        assertEquals(taskId, shadowOf(alarms.getScheduledAlarms().get(0).operation).getRequestCode());
    }

    /** Set: picks the date, then the time, and confirms. */
    private static void pick(View sheet, Calendar date, int hour, int minute) {
        // These steps must run in this order. The time dialog is created only once the date is
        // confirmed and the main looper has idled, and each dialog is found as the latest one
        // shown. The month goes in zero-based as Calendar gives it, which is what DatePicker
        // expects.
        sheet.findViewById(R.id.set_reminder).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog timeDialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker timePicker = timeDialog.findViewById(R.id.timePicker);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static ReminderEditorFragment editor(Fragment host) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Only a resumed editor counts, so one that is closing is skipped.
            if (f instanceof ReminderEditorFragment && f.isResumed()) {
                return (ReminderEditorFragment) f;
            }
        }
        return null;
    }

    private ReminderEditorFragment openEditorOfFirstAlarm(MainActivity activity) {
        waitFor("alarms screen", () -> currentScreen(activity) instanceof AlarmsFragment && currentScreen(activity).isResumed());
        RecyclerView list = currentScreen(activity).requireView().findViewById(R.id.reminders_list);
        // The tests add a single reminder, so exactly one alarm row is expected before it is
        // tapped.
        waitFor("alarm row", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitFor("reminder editor", () -> editor(activity) != null);
        return editor(activity);
    }

    private static ReminderEditorFragment editor(MainActivity activity) {
        // Opened from the alarms screen, the editor is a sibling of the screen in the screen's
        // parent fragment manager.
        for (Fragment f : currentScreen(activity).getParentFragmentManager().getFragments()) {
            if (f instanceof ReminderEditorFragment && f.isResumed()) {
                return (ReminderEditorFragment) f;
            }
        }
        return null;
    }

    private Long reminderTime(int taskId) {
        try (Cursor c = database().getOpenHelper().getWritableDatabase().query("select date_time from reminders where task_id = ?", new Object[]{taskId})) {
            // Null when the task has no reminder row, and only the first row is read.
            return c.moveToFirst() ? c.getLong(0) : null;
        }
    }
}
