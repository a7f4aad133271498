package app.archived;

import android.content.DialogInterface;

import quavono.products.listmaster.fragments.lists.archived.ArchivedFragmentTickList;

import app.tasks.TaskList;

import androidx.navigation.fragment.NavHostFragment;

public final class ArchivedDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ArchivedFragmentTickList list;

    public ArchivedDialogClickListener(ArchivedFragmentTickList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    // Kind 0 updates the shown list with a modified copy; any other kind deletes it.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                TaskList myList = (TaskList) list.taskList.getValue();
                // If no list is loaded, nothing is updated and the final call is skipped.
                if (myList != null) {
                    list.getTaskListViewModel().updateTaskList(myList, TaskList.copyWith(myList, null, 0L, false, 0, 47));
                    NavHostFragment.findNavController(list).popBackStack();
                }
                return;
            default:
                TaskList taskList = (TaskList) list.taskList.getValue();
                if (taskList != null) {
                    list.getTaskViewModel().deleteTaskList(taskList);
                }
                // Unlike kind 0, this call runs even when no list is loaded.
                NavHostFragment.findNavController(list).popBackStack();
        }
    }
}
