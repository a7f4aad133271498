/*
 * Handles a dialog button press by kind and ignores which button was pressed. Kind 0 asks for the
 * post-notification permission through the activity's launcher, kind 1 starts a category update
 * and leaves the edit screen, and any other kind deletes the day list on display and then leaves.
 * target must be of the type its kind casts to.
 */
package app.listeners;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.reminders.flow.CategoryViewModel;
import app.reminders.flow.UpdateEntityJob;
import androidx.navigation.fragment.NavHostFragment;
import app.tasks.Category;
import app.tasks.TaskList;

import quavono.products.listmaster.MainActivity;
import quavono.products.listmaster.fragments.EditCategoryFragment;
import quavono.products.listmaster.fragments.lists.days.DaysFragmentTickList;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).getPostNotificationPermission().launch("android.permission.POST_NOTIFICATIONS");
                break;
            case 1:
                EditCategoryFragment fragment = (EditCategoryFragment) this.target;
                Category category = fragment.pendingCategory;
                // With no pending category the click does nothing.
                if (category != null) {
                    // sortOrder must exceed 1 for the update to run. Otherwise only a short toast
                    // appears and the screen stays open.
                    if (fragment.sortOrder > 1) {
                        Object viewModel = fragment.viewModel$delegate.getValue();
                        // launch returns at once, so the back stack is popped without waiting for
                        // the update job to finish.
                        BuildersKt.launch(ViewModelKt.getViewModelScope((CategoryViewModel) viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateEntityJob((CategoryViewModel) viewModel, category, null));
                        NavHostFragment.findNavController(fragment).popBackStack();
                    } else {
                        Toast.makeText(fragment.requireContext(), "Can't Delete All Categories", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                DaysFragmentTickList fragmentDays = (DaysFragmentTickList) this.target;
                // currentList may hold no list. The deletion is then skipped, but navigation still
                // pops.
                TaskList selectedList = (TaskList) fragmentDays.currentList.getValue();
                if (selectedList != null) {
                    fragmentDays.getTaskViewModel().deleteTaskList(selectedList);
                }
                NavHostFragment.findNavController(fragmentDays).popBackStack();
                break;
        }
    }
}
