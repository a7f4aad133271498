/*
 * Click listener for one task of AlarmsTickListFragment whose action depends on variant. Variant 0
 * updates the stored task together with its reminder through the fragment's TaskViewModel. Any
 * other value adds the task with its category.
 */
package app.listmaster.ui;

import android.view.View;

import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;

import app.reminders.flow.TaskViewModel;
import app.tasks.model.TaskAndCategory;
import app.tasks.Task;

public final class AlarmsTickItemClickListener implements View.OnClickListener {

    public final int variant;
    public final AlarmsTickListFragment fragment;
    public final TaskAndCategory taskAndCategory;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                TaskViewModel taskViewModel = this.fragment.getTaskViewModel();
                TaskAndCategory taskAndCategory = this.taskAndCategory;
                Task task = taskAndCategory.task;
                // The view model is fetched from the fragment on each click, and it receives the
                // reminder before the task.
                taskViewModel.updateTask(taskAndCategory.reminder, task);
                return;
            default:
                this.fragment.getTaskViewModel().addTaskWithCategory(this.taskAndCategory);
                return;
        }
    }

    public AlarmsTickItemClickListener(AlarmsTickListFragment alarmsTickListFragment, TaskAndCategory taskAndCategory, int variant) {
        this.variant = variant;
        this.fragment = alarmsTickListFragment;
        this.taskAndCategory = taskAndCategory;
    }
}
