/*
 * Writes each hour and minute change from the time picker into the Calendar that already holds the
 * picked date. It then reports the new moment to the host chosen by mode, with the same codes as
 * ReminderDateSetListener. Mode 0 only refreshes the reminder editor's displayed time. Mode 1 and
 * any other value replace the host's pending Reminder with one at the new time, so the last change
 * before the dialog closes is the one that stands.
 */
package app.shoppinglist;

import android.widget.TimePicker;

import app.tasks.Reminder;

import quavono.products.listmaster.fragments.today.TodayFragment;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

public final class ReminderTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final int mode;
    public final Calendar calendar;
    public final Fragment host;

    public ReminderTimeChangedListener(Calendar calendar, Fragment host, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.host = host;
    }

    @Override
    public final void onTimeChanged(TimePicker picker, int hour, int minute) {
        Calendar calendar;
        long timeInMillis;
        switch (mode) {
            case 0:
                calendar = this.calendar;
                // HOUR_OF_DAY runs from 0 to 23. Seconds keep whatever value the
                // Calendar already had.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                // Example: with the date set to the 5th of March and the picker moved to 14 and 5,
                // the result is the 5th of March at 14:05.
                calendar.set(Calendar.MINUTE, minute);
                timeInMillis = calendar.getTimeInMillis();
                ((ReminderEditorFragment) this.host).showReminderTime(timeInMillis);
                break;

            case 1:
                calendar = this.calendar;
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                timeInMillis = calendar.getTimeInMillis();
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) host;
                // A new Reminder is built on every change, rather than updating the previous one.
                shoppingListFragment.selectionChanges.setValue(new Reminder(0, timeInMillis, null, null));
                break;

            default:
                calendar = this.calendar;
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                timeInMillis = calendar.getTimeInMillis();
                TodayFragment todayFragment = (TodayFragment) host;
                // Same as mode 1, but for TodayFragment's selectedReminder.
                todayFragment.selectedReminder.setValue(new Reminder(0, timeInMillis, null, null));
                break;
        }

    }
}
