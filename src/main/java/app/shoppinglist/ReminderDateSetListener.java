/*
 * Continues a reminder choice after the user picks a date, for one of three host screens chosen by
 * mode: 0 is ReminderEditorFragment, 1 is ShoppingListFragment, and any other value is
 * TodayFragment. Each branch writes the picked year, month and day into the shared Calendar, which
 * keeps its time of day. It then shows a time picker preset from that Calendar and wired to
 * ReminderTimeChangedListener with the same Calendar and mode. For the editor, the picked moment
 * is only displayed until OK triggers ReminderTimeConfirmListener. The other two hosts receive a
 * new Reminder at once and again on each time change.
 */
package app.shoppinglist;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import app.listeners.DismissListener;
import app.tasks.Reminder;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.today.TodayFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Must match the host's type; otherwise the cast in onDateSet throws ClassCastException.
     */
    public final int mode;
    /**
     * Shared with the time listeners, so the final date and time end up in one object.
     */
    public final Calendar calendar;
    public final Fragment host;

    public ReminderDateSetListener(Calendar calendar, Fragment host, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                Calendar calendar = this.calendar;
                calendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so they pass through
                // unchanged; March arrives as 2.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                // Example: a Calendar created at 09:30 with the date set to the 5th of March shows
                // the 5th of March at 09:30 until the time picker moves it.
                long timeInMillis = calendar.getTimeInMillis();
                ReminderEditorFragment fragment = (ReminderEditorFragment) this.host;
                fragment.showReminderTime(timeInMillis);

                LayoutInflater inflater = fragment.getLayoutInflater();
                // Falls back to building an inflater when the fragment returns none.
                if (inflater == null) {
                    inflater = fragment.onGetLayoutInflater(null);
                }
                // Inflated with no parent because the view is handed to the dialog through
                // setView.
                View pickerLayout = inflater.inflate(R.layout.time_picker, null);
                TimePicker timePicker = (TimePicker) pickerLayout.findViewById(R.id.timePicker);
                // HOUR_OF_DAY is the 24-hour field, so the picker opens at the Calendar's current
                // time, for example 21 for 9 pm.
                timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(calendar.get(Calendar.MINUTE));
                timePicker.setOnTimeChangedListener(new ReminderTimeChangedListener(calendar, fragment, 0));

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                // OK saves through ReminderTimeConfirmListener, which reads the Calendar when
                // clicked and so picks up the last time change.
                builder.setTitle("Pick Time").setView(pickerLayout)
                        .setPositiveButton("OK", new ReminderTimeConfirmListener(fragment, calendar))
                        .create().show();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                calendar = this.calendar;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                // The picked date, at the Calendar's time of day, is the pending reminder until
                // the time listener changes it.
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) host;
                shoppingListFragment.selectionChanges.setValue(new Reminder(0, calendar.getTimeInMillis(), null, null));
                LayoutInflater inflater2 = shoppingListFragment.getLayoutInflater();
                if (inflater2 == null) {
                    inflater2 = shoppingListFragment.onGetLayoutInflater(null);
                }
                View pickerLayout2 = inflater2.inflate(R.layout.time_picker, null);
                TimePicker timePicker2 = (TimePicker) pickerLayout2.findViewById(R.id.timePicker);
                timePicker2.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker2.setMinute(calendar.get(Calendar.MINUTE));
                timePicker2.setOnTimeChangedListener(new ReminderTimeChangedListener(calendar, shoppingListFragment, 1));
                AlertDialog.Builder builder2 = new AlertDialog.Builder(shoppingListFragment.getContext());
                // OK does no saving here; selectionChanges already holds the Reminder posted above
                // and by the time listener.
                builder2.setTitle("Pick Time").setView(pickerLayout2).setPositiveButton("OK", new DismissListener(2)).create().show();

                break;

            default:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                calendar = this.calendar;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                TodayFragment todayFragment = (TodayFragment) this.host;
                // Same as mode 1, but the reminder goes to the host's selectedReminder.
                todayFragment.selectedReminder.setValue(new Reminder(0, calendar.getTimeInMillis(), null, null));
                LayoutInflater inflater3 = todayFragment.getLayoutInflater();
                if (inflater3 == null) {
                    inflater3 = todayFragment.onGetLayoutInflater(null);
                }

                View pickerLayout3 = inflater3.inflate(R.layout.time_picker, null);
                TimePicker timePicker3 = (TimePicker) pickerLayout3.findViewById(R.id.timePicker);
                timePicker3.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker3.setMinute(calendar.get(Calendar.MINUTE));
                timePicker3.setOnTimeChangedListener(new ReminderTimeChangedListener(calendar, todayFragment, 2));
                AlertDialog.Builder builder3 = new AlertDialog.Builder(todayFragment.getContext());
                // As in mode 1, OK only closes the dialog; the value is already published.
                builder3.setTitle("Pick Time").setView(pickerLayout3).setPositiveButton("OK", new DismissListener(2)).create().show();
                break;
        }
    }
}
