/*
 * Saves the reminder chosen in the editor's date and time dialogs when OK is pressed. It reads the
 * moment from the Calendar that the date and time listeners have been filling. It then either
 * attaches a new Reminder to the task or gives the existing one the new time, launches the
 * matching job on the reminder view model, and closes the editor.
 */
package app.shoppinglist;

import android.content.DialogInterface;

import app.reminders.flow.ReminderViewModel;
import app.reminders.flow.SyncRecordJob;
import app.reminders.flow.UpdateRecordJob;
import app.tasks.Reminder;
import app.tasks.model.TaskAndCategory;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.JobLauncher;
import kotlin.Lazy;

import java.util.Calendar;

public final class ReminderTimeConfirmListener implements DialogInterface.OnClickListener {
    public final ReminderEditorFragment fragment;
    public final Calendar calendar;

    public ReminderTimeConfirmListener(ReminderEditorFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Read when clicked, so it reflects the last date and time changes.
        long millis = calendar.getTimeInMillis();
        ReminderEditorFragment fragment = this.fragment;
        TaskAndCategory entry = fragment.item;
        Reminder reminder = entry.reminder;
        Lazy viewModel = fragment.viewModel;
        // With no reminder yet, one is created for this task and saved with UpdateRecordJob.
        if (reminder == null) {
            ReminderViewModel reminderViewModel = (ReminderViewModel) viewModel.getValue();
            TaskAndCategory item = fragment.item;
            int taskId = item.task.id;
            // The new Reminder gets the task's id as its first field and the chosen millis as its
            // time.
            TaskAndCategory augmented = TaskAndCategory.copy(item, null, new Reminder(taskId, millis, null, null), 3);
            JobLauncher.launch(ViewModelKt.getViewModelScope(reminderViewModel), null, new UpdateRecordJob(reminderViewModel, augmented, null), 3);
            fragment.dismiss();
        } else {
            // The existing reminder is copied with the new millis, and the result is saved with
            // SyncRecordJob.
            TaskAndCategory updated = TaskAndCategory.copy(entry, null, Reminder.copyWith(reminder, 0, millis, 13), 3);
            ReminderViewModel reminderViewModel = (ReminderViewModel) viewModel.getValue();
            // Launched in the view model's scope, so the save outlives the editor that is
            // dismissed on the next line.
            JobLauncher.launch(ViewModelKt.getViewModelScope(reminderViewModel), null, new SyncRecordJob(reminderViewModel, updated, null), 3);
            fragment.dismiss();
        }
    }
}
