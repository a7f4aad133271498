/*
 * Handles the plus, minus and done buttons of EditTaskFragment, choosing its behaviour from the
 * action code it is built with: 0 raises the priority field, 1 lowers it, and any other code
 * validates the form. The priority steps match the add form: empty text resets to "1", and minus
 * stops at 1. On done, a valid form is handed as a name and a parsed priority to the fragment's
 * TaskAddListener, and then the sheet closes. All fields are read from the fragment at click time.
 */
package app.tasks2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTaskClickListener implements View.OnClickListener {
    public final EditTaskFragment fragment;
    /**
     * 0 is plus, 1 is minus, and every other value is done; EditTaskFragment passes 2 for done.
     */
    public final int action;

    public EditTaskClickListener(EditTaskFragment editTaskFragment, int action) {
        this.action = action;
        this.fragment = editTaskFragment;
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
        // Fields are set only in EditTaskFragment.onViewCreated. The throw null lines run only when a field is
        // still unset.
        switch (this.action) {
            // Plus: empty text becomes "1"; otherwise "6" becomes "7".
            case 0:
                EditTaskFragment owner = this.fragment;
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
                int raisedPriority = Integer.parseInt(plusPriorityRead.getText().toString()) + 1;
                plusPriorityWrite = owner.priorityInput;
                if (plusPriorityWrite != null) {
                    plusPriorityWrite.setText(String.valueOf(raisedPriority));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
            // Minus: empty text becomes "1"; otherwise the value drops by one unless it is exactly
            // 1, so "2" becomes "1" and a second click leaves "1".
            case 1:
                EditTaskFragment owner2 = this.fragment;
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
            // Done: the name is checked before the priority, and each failure sets an error on its
            // own field and returns, so one click shows at most one error and calls nothing.
            default:
                EditTaskFragment owner3 = this.fragment;
                nameCheck = owner3.listName;
                if (nameCheck == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listName");
                    throw null;
                }
                if (nameCheck.getText().toString().length() == 0) {
                    TextView nameError = owner3.listName;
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
                EditText nameRead = owner3.listName;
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
                int priority = Integer.parseInt(priorityRead.getText().toString());
                // The result goes to the TaskAddListener given to the fragment. The TaskList held
                // by the fragment is not changed here; the callback receives only the name and the
                // priority.
                owner3.listeners.addTask(name, priority);
                // Dismissing only after addTask keeps the sheet open whenever validation returned
                // early.
                owner3.dismiss();
                return;
        }
    }
}
