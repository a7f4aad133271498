/*
 * Variant of EditTaskFragment that runs the parent's full setup and then hides the plus and minus
 * buttons and the priority field. The name field and the done button stay visible, and done still
 * reports through the same TaskAddListener. Its constructor passes both arguments to the parent
 * unchanged.
 */
package app.tasks2;

import quavono.products.listmaster.R;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import app.tasks.TaskList;

public final class TaskViewFragment extends EditTaskFragment {
    public TaskViewFragment(TaskAddListener listeners, TaskList taskList) {
        super(listeners, taskList);
        // The parent constructor has already checked these same arguments, so a null has thrown
        // before this line.
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        Intrinsics.checkNotNullParameter(taskList, "taskList");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        EditText priorityInput;
        MaterialButton minusButton;
        MaterialButton plusButton;
        Intrinsics.checkNotNullParameter(view, "view");
        // super.onViewCreated must run first because it fills the fields and sets the click listeners. The
        // hidden priority field still holds the stored value, which done parses.
        super.onViewCreated(view, savedInstanceState);
        // Each control is looked up again through getView() instead of the parent's fields. A null
        // root or a missing view only skips hiding that control.
        View rootForPlus = getView();
        if (rootForPlus != null && (plusButton = (MaterialButton) rootForPlus.findViewById(R.id.plusButton)) != null) {
            // GONE removes the button from the layout as well as from sight, so it takes no space.
            plusButton.setVisibility(View.GONE);
        }
        View rootForMinus = getView();
        if (rootForMinus != null && (minusButton = (MaterialButton) rootForMinus.findViewById(R.id.minusButton)) != null) {
            minusButton.setVisibility(View.GONE);
        }
        View rootForPriority = getView();
        // Returning here only skips hiding the priority field, which is the last step.
        if (rootForPriority == null || (priorityInput = (EditText) rootForPriority.findViewById(R.id.priority)) == null) {
            return;
        }
        priorityInput.setVisibility(View.GONE);
    }
}
