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
    public final TasksFragment list;

    public ListDialogClickListener(TasksFragment list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                TaskList myList = (TaskList) list.currentList.getValue();
                // Archiving stores a copy marked completed; name, date and priority are kept.
                if (myList != null) {
                    list.getCategoryViewModel().updateTaskList(myList, TaskList.copyWith(myList, null, 0L, true, 0, 47));
                    NavHostFragment.findNavController(list).popBackStack();
                }
                return;
            default:
                TaskList taskList = (TaskList) list.currentList.getValue();
                if (taskList != null) {
                    list.getListViewModel().deleteTaskList(taskList);
                }
                NavHostFragment.findNavController(list).popBackStack();
        }
    }
}
