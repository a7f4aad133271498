/*
 * Callbacks through which task rows report user actions on a TaskAndCategory and changes to which
 * row is being edited. The menu callback also receives the anchor view and the row's TickStatus.
 */
package app.alarms.ui;

import android.view.View;

import app.tasks.model.TaskAndCategory;

public interface TaskListener {
    public void onEditingChanged(EditingTask editingTask);

    void onTaskCheck(TaskAndCategory taskAndCategory);

    void onTaskDelete(TaskAndCategory taskAndCategory);

    void onTaskEdit(TaskAndCategory taskAndCategory);

    void onTaskMenu(TaskAndCategory taskAndCategory, View view, TickStatus tickStatus);

    public void onTaskMove(TaskAndCategory taskAndCategory);
}
