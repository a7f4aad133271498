/*
 * Handles two buttons of the reminder editor. Mode 0 opens a date picker set to today and hands a
 * fresh Calendar to ReminderDateSetListener, which goes on to a time picker on that same Calendar.
 * Any other mode removes the task's reminder, if it has one, through a job on the reminder view
 * model, and then closes the editor.
 */
package app.shoppinglist;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.reminders.flow.DeleteRecordJob;
import app.reminders.flow.ReminderViewModel;
import app.tasks.Reminder;
import app.tasks.model.TaskAndCategory;

import app.coroutine.JobLauncher;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

public final class ReminderClickListener implements View.OnClickListener {
    public final int mode;
    public final ReminderEditorFragment fragment;

    public ReminderClickListener(ReminderEditorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Fragment host = this.fragment;
                // Calendar.getInstance holds the current date and time in the default time zone;
                // the time of day survives when only the date is changed later.
                Calendar calendar = Calendar.getInstance();

                // The starting year, month and day come from that Calendar; its month is
                // zero-based, as DatePickerDialog expects.
                DatePickerDialog dialog = new DatePickerDialog(host.requireContext(), new ReminderDateSetListener(calendar, host, 0), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            default:
                ReminderEditorFragment fragment = this.fragment;
                TaskAndCategory item = fragment.item;
                // With no reminder there is nothing to delete, but the editor still closes.
                if (item.reminder != null) {
                    ReminderViewModel viewModel = (ReminderViewModel) fragment.viewModel.getValue();
                    Reminder reminder = item.reminder;
                    // Because the delete runs in the view model's scope, it is not tied to the
                    // editor, which is dismissed right after.
                    JobLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new DeleteRecordJob(viewModel, reminder, null), 3);
                }
                fragment.dismiss();
                break;
        }
    }
}
