package app.factories;

import android.view.View;

import quavono.products.listmaster.fragments.today.TodayFragment;

import app.reminders.flow.TaskViewModel;

import app.tasks.Task;

import app.tasks.model.TaskAndCategory;

/**
 * Per-row click handler. Kind 0 inserts the row's task again with its reminder, and any other kind
 * saves the row's item again (the Undo of the "is done" snackbar).
 */
public final class TaskClickListener implements View.OnClickListener {
  public final int kind;

  public final TodayFragment fragment;

  public final TaskAndCategory item;

  public TaskClickListener(TodayFragment fragment, TaskAndCategory item, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0: {
        TaskViewModel taskViewModel = fragment.getTaskViewModel();
        TaskAndCategory it = this.item;
        Task task = it.task;
        // The row's reminder may be null and is passed unchanged.
        taskViewModel.insertTask(it.reminder, task);
        break;
      }
      default:
        fragment.getTaskViewModel().addTaskWithCategory(this.item);
    }
  }
}
