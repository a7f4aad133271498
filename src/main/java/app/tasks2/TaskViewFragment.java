package app.tasks2;

import quavono.products.listmaster.R;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import app.tasks.TaskList;

/**
 * Same form with the priority field and its plus and minus buttons set to GONE. The name field and
 * done button stay visible.
 */
public final class TaskViewFragment extends EditTaskFragment {
    public TaskViewFragment(TaskAddListener listeners, TaskList taskList) {
        super(listeners, taskList);
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        Intrinsics.checkNotNullParameter(taskList, "taskList");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        EditText editText2;
        MaterialButton materialButton;
        MaterialButton materialButton2;
        Intrinsics.checkNotNullParameter(view, "view");
        // super.S must run first because it fills the fields and sets the click listeners. The
        // hidden priority field still holds the stored value, which done parses.
        super.onViewCreated(view, bundle);
        View view2 = getView();
        if (view2 != null && (materialButton2 = (MaterialButton) view2.findViewById(R.id.plusButton)) != null) {
            materialButton2.setVisibility(8);
        }
        View view3 = getView();
        if (view3 != null && (materialButton = (MaterialButton) view3.findViewById(R.id.minusButton)) != null) {
            materialButton.setVisibility(8);
        }
        View view4 = getView();
        if (view4 == null || (editText2 = (EditText) view4.findViewById(R.id.priority)) == null) {
            return;
        }
        editText2.setVisibility(8);
    }
}
