/*
 * Click handler tied to one TaskAndCategory row of ShoppingListFragment. kind 0 passes the row's
 * reminder and task to updateTask. Any other kind passes the whole item to addTaskWithCategory, as
 * the Undo action built in RemoveAnimationListener does with kind 1.
 */
package app.shoppinglist;

import android.view.View;

import app.reminders.flow.TaskViewModel;
import app.tasks.Task;
import app.tasks.model.TaskAndCategory;

public final class ItemClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public final TaskAndCategory item;

    public final app.shoppinglist.ShoppingListFragment fragment;

    public ItemClickListener(app.shoppinglist.ShoppingListFragment fragment,
                             TaskAndCategory item,
                             int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                TaskViewModel viewModel = this.fragment.getTaskViewModel();
                TaskAndCategory item = this.item;
                Task task = item.task;
                viewModel.updateTask(item.reminder, task);
                return;
            // Here the item goes back to the view model unchanged, as a whole TaskAndCategory.
            default:
                viewModel = this.fragment.getTaskViewModel();
                item = this.item;
                viewModel.addTaskWithCategory(item);
        }
    }
}
