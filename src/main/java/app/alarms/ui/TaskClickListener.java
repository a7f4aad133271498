/*
 * Handles taps on the two layouts of a task row. Mode 0 asks to put this row into edit mode, and
 * any other mode asks to end editing. Both report only to the TaskListener through an EditingTask;
 * TaskAdapter's stored editingTask is not changed here.
 */
package app.alarms.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class TaskClickListener implements View.OnClickListener {

    public final int mode;

    public final TaskHolder holder;

    public TaskClickListener(TaskHolder taskHolder, int mode) {
        this.mode = mode;
        this.holder = taskHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TaskHolder taskHolder = this.holder;
                // The position is read at click time, so it reflects moves since the row was
                // bound. It is -1 when the holder is no longer bound, which TaskAdapter treats as
                // no row.
                int position = taskHolder.getBindingAdapterPosition();
                TaskAdapter taskAdapter = taskHolder.callbacks;
                taskAdapter.getClass();
                EditText editText = taskHolder.editText;
                Intrinsics.checkNotNullParameter(editText, "editText");
                EditingTask editingTask = new EditingTask(position, taskAdapter.taskType, editText);
                Fragment listener = taskAdapter.listener;
                ((TaskListener) listener).onEditingChanged(editingTask);
                break;
            default:
                this.holder.callbacks.setEditingPosition(-1);
                break;
        }
    }
}
