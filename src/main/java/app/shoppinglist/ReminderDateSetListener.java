package app.shoppinglist;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import app.listeners.DismissListener;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.today.TodayFragment;

import fragment.BaseFragment;
import runtime.Intrinsics;

import java.util.Calendar;

/**
 * Handles the picked date by mode: 0 for ReminderEditorFragment, 1 for ShoppingListFragment, any
 * other for TodayFragment. Each mode then opens a time picker on the same Calendar.
 */
public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Calendar calendar;
    public final BaseFragment host;

    public ReminderDateSetListener(Calendar calendar, BaseFragment host, int mode) {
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
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's month is
                // 0-based and stored as is, and hour and minute keep their earlier values.
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);

                long timeInMillis = calendar.getTimeInMillis();
                ReminderEditorFragment fragment = (ReminderEditorFragment) this.host;
                // The editor shows the new date at once, before any time is chosen.
                fragment.showReminderTime(timeInMillis);

                LayoutInflater inflater = fragment.layoutInflater;
                // The inflater is created on first use and cached on the fragment.
                if (inflater == null) {
                    inflater = fragment.onGetLayoutInflater(null);
                    fragment.layoutInflater = inflater;
                }
                View timePicker = inflater.inflate(R.layout.time_picker, null);
                TimePicker timeView = (TimePicker) timePicker.findViewById(R.id.timePicker);
                // 11 and 12 are HOUR_OF_DAY and MINUTE, so the time picker opens at the Calendar's
                // current time of day.
                timeView.setHour(calendar.get(11));
                timeView.setMinute(calendar.get(12));
                // The time listener writes into this same Calendar, so the chosen date is kept
                // when the time changes.
                timeView.setOnTimeChangedListener(new ReminderTimeChangedListener(calendar, fragment, 0));

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                // In this mode only, OK goes through ReminderTimeConfirmListener, which stores the
                // reminder. The other modes pass DismissListener to OK.
                builder.setTitle("Pick Time").setView(timePicker)
                        .setPositiveButton("OK", new ReminderTimeConfirmListener(fragment, calendar))
                        .create().show();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                calendar = this.calendar;
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);

                // This mode passes nothing to the host here. Its host only receives Reminder
                // values from the time listener.
                ShoppingListFragment fragment2 = (ShoppingListFragment) host;
                LayoutInflater inflater2 = fragment2.layoutInflater;
                if (inflater2 == null) {
                    inflater2 = fragment2.onGetLayoutInflater(null);
                    fragment2.layoutInflater = inflater2;
                }
                View timePicker2 = inflater2.inflate(R.layout.time_picker, null);
                TimePicker timeView2 = (TimePicker) timePicker2.findViewById(R.id.timePicker);
                timeView2.setHour(calendar.get(11));
                timeView2.setMinute(calendar.get(12));
                timeView2.setOnTimeChangedListener(new ReminderTimeChangedListener(calendar, fragment2, 1));
                AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment2.getContext());
                builder2.setTitle("Pick Time").setView(timePicker2).setPositiveButton("OK", new DismissListener(2)).create().show();

                break;

            default:
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                calendar = this.calendar;
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);
                TodayFragment fragment3 = (TodayFragment) this.host;
                LayoutInflater inflater3 = fragment3.layoutInflater;
                if (inflater3 == null) {
                    inflater3 = fragment3.onGetLayoutInflater(null);
                    fragment3.layoutInflater = inflater3;
                }

                View timePicker3 = inflater3.inflate(R.layout.time_picker, null);
                TimePicker timeView3 = (TimePicker) timePicker3.findViewById(R.id.timePicker);
                timeView3.setHour(calendar.get(11));
                timeView3.setMinute(calendar.get(12));
                timeView3.setOnTimeChangedListener(new ReminderTimeChangedListener(calendar, fragment3, 2));
                AlertDialog.Builder builder3 = new AlertDialog.Builder(fragment3.getContext());
                builder3.setTitle("Pick Time").setView(timePicker3).setPositiveButton("OK", new DismissListener(2)).create().show();
                break;
        }
    }
}
