/*
 * Handles the buttons of a dialog on the archived tick-list fragment and acts on the list the
 * fragment currently shows, read from its taskList holder. After acting, it leaves the screen by
 * popping the navigation back stack.
 */
package app.archived;

import android.content.DialogInterface;

import quavono.products.listmaster.fragments.lists.archived.ArchivedFragmentTickList;

import app.tasks.TaskList;

import androidx.navigation.fragment.NavHostFragment;

public final class ArchivedDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ArchivedFragmentTickList fragment;

    public ArchivedDialogClickListener(ArchivedFragmentTickList fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Kind 0 updates the shown list with a modified copy; any other kind deletes it.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                TaskList shownList = (TaskList) fragment.taskList.getValue();
                if (shownList != null) {
                    // The old list and a copy made by copyWith are both passed, so the view model
                    // can replace the stored row with the copy.
                    fragment.getTaskListViewModel().updateTaskList(shownList, TaskList.copyWith(shownList, null, 0L, false, 0, 47));
                    // Popping sits inside the null check, so with no list loaded this kind leaves
                    // the dialog's screen in place.
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            default:
                TaskList taskList = (TaskList) fragment.taskList.getValue();
                if (taskList != null) {
                    fragment.getTaskViewModel().deleteTaskList(taskList);
                }
                // Unlike kind 0, this kind pops whether or not a list was loaded, so the user
                // always leaves the screen.
                NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
