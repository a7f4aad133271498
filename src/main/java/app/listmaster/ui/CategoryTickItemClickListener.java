/*
 * Click listener for one task of CategoryTickListFragment. Variant 0 updates the task with its
 * reminder through the fragment's TaskViewModel, and any other variant adds the task with its
 * category.
 */
package app.listmaster.ui;

import android.view.View;

import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

import app.reminders.flow.TaskViewModel;
import app.tasks.model.TaskAndCategory;
import app.tasks.Task;

public final class CategoryTickItemClickListener implements View.OnClickListener {

    public final int variant;
    public final CategoryTickListFragment fragment;
    public final TaskAndCategory taskAndCategory;

    /**
     * One class serves both actions; variant alone decides which one runs on click.
     */
    public CategoryTickItemClickListener(CategoryTickListFragment categoryTickListFragment, TaskAndCategory taskAndCategory, int variant) {
        this.variant = variant;
        this.fragment = categoryTickListFragment;
        this.taskAndCategory = taskAndCategory;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                TaskViewModel taskViewModel = this.fragment.getTaskViewModel();
                TaskAndCategory taskAndCategory = this.taskAndCategory;
                Task task = taskAndCategory.task;
                // The arguments go reminder first, then task.
                taskViewModel.updateTask(taskAndCategory.reminder, task);
                return;
            default:
                this.fragment.getTaskViewModel().addTaskWithCategory(this.taskAndCategory);
                return;
        }
    }
}
