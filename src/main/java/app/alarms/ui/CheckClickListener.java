/*
 * Handles a tap on a task row's check box. It ends any inline edit, then calls onTaskMenu on the
 * TaskListener fragment with the task, the row's divider view and the adapter's TickStatus.
 */
package app.alarms.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.tasks.model.TaskAndCategory;

public final class CheckClickListener implements View.OnClickListener {
    public final TaskHolder holder;
    public final Fragment listener;
    public final TaskAndCategory task;
    public final TickStatus taskType;

    public CheckClickListener(TaskHolder holderg, TaskListener taskListener, TaskAndCategory task, TickStatus taskType) {
        this.holder = holderg;
        this.listener = (Fragment) taskListener;
        this.task = task;
        this.taskType = taskType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TaskHolder holder = this.holder;
        // Ending the edit first reports index -1 to the listener before the menu call. That report
        // happens only if an EditingTask is being tracked.
        holder.callbacks.setEditingPosition(-1);
        Fragment listener = this.listener;
        TaskAndCategory taskAndCategory = this.task;
        TickStatus calendarItemType = this.taskType;
        ((TaskListener) listener).onTaskMenu(taskAndCategory, holder.divider, calendarItemType);
        holder.checkBox.performHapticFeedback(1);
    }
}
