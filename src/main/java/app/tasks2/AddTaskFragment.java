/*
 * Bottom sheet for creating a new task list, with a name field, a priority field and plus, minus
 * and done buttons. onCreateView inflates the list_edit layout. onViewCreated then looks up each
 * view, seeds the priority with "1", attaches one AddTaskClickListener per button with action
 * codes 0, 1 and 2, and schedules focusing of the name field. The view fields stay null until
 * onViewCreated runs, and the listeners read them from this fragment on every click. The
 * TaskListsHost passed to the constructor is kept for the done action, which saves through its
 * view model.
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
import app.lists.TaskListsHost;

public final class AddTaskFragment extends BottomSheetDialogFragment {
    public FloatingActionButton doneButton;
    public EditText listNameInput;
    public EditText priorityInput;
    public MaterialButton plusButton;
    public MaterialButton minusButton;
    /**
     * Supplies the view model that the done action inserts into. The constructor rejects null.
     */
    public final TaskListsHost listeners;

    public AddTaskFragment(TaskListsHost listeners) {
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        this.listeners = listeners;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToRoot leaves attaching the view to the container to the
        // fragment framework.
        return inflater.inflate(R.layout.list_edit, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.plusButton = (MaterialButton) view.findViewById(R.id.plusButton);
        this.minusButton = (MaterialButton) view.findViewById(R.id.minusButton);
        this.doneButton = (FloatingActionButton) view.findViewById(R.id.doneButton);
        this.listNameInput = (EditText) view.findViewById(R.id.listName);
        // The lookups themselves are not null-checked; if an id is missing from the layout, the
        // field stays null and the checks below throw on first use.
        this.priorityInput = (EditText) view.findViewById(R.id.priority);
        EditText priorityInput = this.priorityInput;
        if (priorityInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("priority");
            throw null;
        }
        // Starting at "1" means the first plus click shows 2 and the first minus click leaves 1.
        priorityInput.setText("1");
        MaterialButton plusButton = this.plusButton;
        if (plusButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plus");
            throw null;
        }
        // Each listener holds this fragment and reads its fields when clicked, so the order in
        // which the buttons are wired does not matter.
        plusButton.setOnClickListener(new AddTaskClickListener(this, 0));
        MaterialButton minusButton = this.minusButton;
        if (minusButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("minus");
            throw null;
        }
        minusButton.setOnClickListener(new AddTaskClickListener(this, 1));
        FloatingActionButton doneButton = this.doneButton;
        if (doneButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("done");
            throw null;
        }
        doneButton.setOnClickListener(new AddTaskClickListener(this, 2));
        EditText listNameToFocus = this.listNameInput;
        if (listNameToFocus != null) {
            // This runs 200 ms later on the name field's queue rather than inside onViewCreated.
            listNameToFocus.postDelayed(new ListNameFocusRunnable(6, this), 200L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listName");
            throw null;
        }
    }
}
