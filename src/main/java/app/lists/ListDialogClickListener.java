/*
 * Handles the positive button of the list menu's dialogs. kind picks the branch, and fragment
 * supplies the shown list, the view models and the navigation controller. The list is read at
 * click time rather than when the dialog was built, so it is whatever the screen currently shows.
 */
package app.lists;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import quavono.products.listmaster.fragments.lists.lists.TasksFragment;

import app.tasks.TaskList;

/**
 * The confirm buttons of a list's menu on the lists tick-list screen. Kind 0 archives the shown
 * list; any other kind deletes it. Both go back afterwards.
 */
public final class ListDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final TasksFragment fragment;

    public ListDialogClickListener(TasksFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                // If no list is shown, nothing is archived and the screen stays open.
                TaskList shownList = (TaskList) fragment.currentList.getValue();
                // Archiving stores a copy marked completed; name, date and priority are kept.
                if (shownList != null) {
                    // Both the old list and its copy go to updateTaskList, and the screen is
                    // popped only after the update is requested.
                    fragment.getTaskListViewModel().updateTaskList(shownList, TaskList.copyWith(shownList, null, 0L, true, 0, 47));
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            default:
                TaskList taskList = (TaskList) fragment.currentList.getValue();
                if (taskList != null) {
                    fragment.getTaskViewModel().deleteTaskList(taskList);
                }
                // Deleting pops the screen even when no list was shown.
                NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
