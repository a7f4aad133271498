/*
 * Bottom sheet that shows an existing TaskList in the list_edit layout for editing. onViewCreated
 * looks up the views, fills the priority field from the list's pinned value and the name field
 * from its name, wires EditTaskClickListener with action codes 0, 1 and 2 to plus, minus and done,
 * and schedules focusing of the name field. The view fields stay null until onViewCreated has run,
 * and the click listeners read them from this fragment. On done, the edited name and priority
 * reach the TaskAddListener given at construction.
 */
package app.tasks2;

import quavono.products.listmaster.R;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.common.ListNameFocusRunnable;
import app.tasks.TaskList;

/**
 * Form prefilled from an existing TaskList. It is left open to subclassing so TaskViewFragment can
 * reuse onViewCreated and hide the priority controls.
 */
public class EditTaskFragment extends BottomSheetDialogFragment {
    /**
     * Receives the name and priority from the done action. The constructor rejects null.
     */
    public final TaskAddListener listeners;
    /**
     * Source of the initial field values. It is read only in onViewCreated, and nothing here
     * writes back to it.
     */
    public final TaskList taskList;
    public MaterialButton plusButton;
    public MaterialButton minusButton;
    public EditText listName;
    public FloatingActionButton doneButton;
    public EditText priorityInput;

    public EditTaskFragment(TaskAddListener listeners, TaskList taskList) {
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        Intrinsics.checkNotNullParameter(taskList, "taskList");
        this.listeners = listeners;
        this.taskList = taskList;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToRoot leaves attaching the view to the container to the
        // fragment framework.
        return inflater.inflate(R.layout.list_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.plusButton = (MaterialButton) view.findViewById(R.id.plusButton);
        this.minusButton = (MaterialButton) view.findViewById(R.id.minusButton);
        this.doneButton = (FloatingActionButton) view.findViewById(R.id.doneButton);
        this.listName = (EditText) view.findViewById(R.id.listName);
        this.priorityInput = (EditText) view.findViewById(R.id.priority);
        EditText priorityInput = this.priorityInput;
        if (priorityInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("priority");
            throw null;
        }
        TaskList taskList = this.taskList;
        // The text form of taskList.pinned seeds the priority box, and done later parses whatever
        // text the box holds with Integer.parseInt.
        priorityInput.setText(String.valueOf(taskList.pinned));
        EditText listNameToFill = this.listName;
        if (listNameToFill == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listName");
            throw null;
        }
        listNameToFill.setText(taskList.name);
        MaterialButton plusButton = this.plusButton;
        if (plusButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plus");
            throw null;
        }
        // The listeners are attached after both fields are filled, so the first click already sees
        // the stored values.
        plusButton.setOnClickListener(new EditTaskClickListener(this, 0));
        MaterialButton minusButton = this.minusButton;
        if (minusButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("minus");
            throw null;
        }
        minusButton.setOnClickListener(new EditTaskClickListener(this, 1));
        FloatingActionButton doneButton = this.doneButton;
        if (doneButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("done");
            throw null;
        }
        doneButton.setOnClickListener(new EditTaskClickListener(this, 2));
        EditText listNameToFocus = this.listName;
        if (listNameToFocus != null) {
            // The delayed post runs after onViewCreated returns, by which time the name field has
            // been filled.
            listNameToFocus.postDelayed(new ListNameFocusRunnable(7, this), 200L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listName");
            throw null;
        }
    }
}
