/*
 * Handles the three buttons of the add-list bottom sheet, choosing its behaviour from the action
 * code each instance is built with: 0 raises the priority field, 1 lowers it, and any other code
 * validates the form and saves a new TaskList. Every click reads and writes the view fields of the
 * AddTaskFragment it was given, so it only works after that fragment's onViewCreated has assigned
 * them and attached these listeners. The done branch saves through the view model supplied by the
 * fragment's TaskListsHost and then closes the sheet.
 */
package app.tasks2;

import kotlin.jvm.internal.Intrinsics;


import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.reminders.flow.ClearTableJob;
import app.reminders.flow.TaskListViewModel;
import app.tasks.TaskList;

public final class AddTaskClickListener implements View.OnClickListener {
    public final AddTaskFragment fragment;
    /**
     * Selects the branch in onClick: 0 is plus, 1 is minus, and every other value is done.
     * AddTaskFragment passes 2 for done.
     */
    public final int action;

    public AddTaskClickListener(AddTaskFragment addTaskFragment, int action) {
        this.action = action;
        this.fragment = addTaskFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText minusPriorityRead;
        TextView minusPriorityReset;
        EditText minusPriorityWrite;
        EditText nameCheck;
        TextView plusPriorityReset;
        EditText plusPriorityCheck;
        EditText plusPriorityRead;
        EditText plusPriorityWrite;
        EditText minusPriorityCheck;
        // Every view field is read through a null check because the fragment assigns them only in
        // onViewCreated. The throw null lines run only when a field is still unset.
        switch (this.action) {
            // Plus: an empty field is reset to "1" instead of being incremented, so counting
            // restarts from 1 rather than parsing empty text.
            case 0:
                AddTaskFragment owner = this.fragment;
                plusPriorityCheck = owner.priorityInput;
                if (plusPriorityCheck == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                if (plusPriorityCheck.getText().toString().length() == 0) {
                    plusPriorityReset = owner.priorityInput;
                    if (plusPriorityReset == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                    plusPriorityReset.setText("1");
                    return;
                }
                plusPriorityRead = owner.priorityInput;
                if (plusPriorityRead == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                // Text "4" parses to 4 and is written back as "5".
                int raisedPriority = Integer.parseInt(plusPriorityRead.getText().toString()) + 1;
                plusPriorityWrite = owner.priorityInput;
                if (plusPriorityWrite != null) {
                    plusPriorityWrite.setText(String.valueOf(raisedPriority));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
            // Minus: an empty field is also reset to "1". Otherwise the value drops by one unless
            // it is exactly 1, so "3" becomes "2" and "1" stays "1".
            case 1:
                AddTaskFragment owner2 = this.fragment;
                minusPriorityCheck = owner2.priorityInput;
                if (minusPriorityCheck == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                if (minusPriorityCheck.getText().toString().length() == 0) {
                    minusPriorityReset = owner2.priorityInput;
                    if (minusPriorityReset != null) {
                        minusPriorityReset.setText("1");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                }
                minusPriorityRead = owner2.priorityInput;
                if (minusPriorityRead == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                int currentPriority = Integer.parseInt(minusPriorityRead.getText().toString());
                // The value 1 falls through to the bare return below, leaving the field unchanged.
                if (currentPriority != 1) {
                    minusPriorityWrite = owner2.priorityInput;
                    if (minusPriorityWrite != null) {
                        minusPriorityWrite.setText(String.valueOf(currentPriority - 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                }
                return;
            // Done, reached by action 2 or any other code. The name is checked before the
            // priority, and each failure sets an error on its own field and returns, so one click
            // shows at most one error and saves nothing.
            default:
                AddTaskFragment owner3 = this.fragment;
                nameCheck = owner3.listNameInput;
                if (nameCheck == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listName");
                    throw null;
                }
                if (nameCheck.getText().toString().length() == 0) {
                    TextView nameError = owner3.listNameInput;
                    if (nameError != null) {
                        nameError.setError("List name cannot be empty");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listName");
                        throw null;
                    }
                }
                EditText priorityCheck = owner3.priorityInput;
                if (priorityCheck == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                if (priorityCheck.getText().toString().length() == 0) {
                    TextView priorityError = owner3.priorityInput;
                    if (priorityError != null) {
                        priorityError.setError("Priority cannot be empty");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                }
                EditText nameRead = owner3.listNameInput;
                if (nameRead == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listName");
                    throw null;
                }
                String name = nameRead.getText().toString();
                EditText priorityRead = owner3.priorityInput;
                if (priorityRead == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                // Both fields were checked non-empty above, so this parses the text as entered,
                // for example "3" gives 3.
                int priority = Integer.parseInt(priorityRead.getText().toString());
                // Save the new list through the host's view model
                TaskListViewModel viewModel = (TaskListViewModel) owner3.listeners.getViewModel().getValue();
                // The current time in epoch milliseconds becomes the second TaskList argument.
                long currentTimeMillis = System.currentTimeMillis();
                // Only the name and the parsed priority come from the form; the other constructor
                // arguments are fixed values.
                TaskList taskList = new TaskList(name, currentTimeMillis, false, priority, 9);
                viewModel.insertTaskList(taskList);
                // The sheet closes only after insertTaskList has been called; a failed validation
                // returns earlier and leaves it open.
                owner3.dismiss();
                return;
        }
    }
}
