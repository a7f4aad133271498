package app.tasks2;

import kotlin.jvm.internal.Intrinsics;


import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.reminders.flow.ClearTableJob;
import app.reminders.flow.TaskListViewModel;
import app.tasks.TaskList;

/**
 * Click handler shared by the three buttons of AddTaskFragment. action picks the behaviour: 0
 * raises the priority, 1 lowers it, and any other value validates the form and saves a new list.
 */
public final class AddTaskClickListener implements View.OnClickListener {
    public final AddTaskFragment fragment;
    public final int action;

    public AddTaskClickListener(AddTaskFragment addTaskFragment, int action) {
        this.action = action;
        this.fragment = addTaskFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText;
        TextView textView;
        EditText editText2;
        EditText editText3;
        TextView textView2;
        EditText editText4;
        EditText editText5;
        EditText editText6;
        EditText editText7;
        // Every view field is read through a null check because the fragment assigns them only in
        // S. The throw null lines run only when a field is still unset.
        switch (this.action) {
            case 0:
                AddTaskFragment owner = this.fragment;
                editText4 = owner.priorityInput;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                // An empty priority is reset to 1 instead of being incremented, since parseInt
                // throws NumberFormatException on empty text.
                if (editText4.getText().toString().length() == 0) {
                    textView2 = owner.priorityInput;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                    textView2.setText("1");
                    return;
                }
                editText5 = owner.priorityInput;
                if (editText5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                // Other non-numeric text still makes parseInt throw. For example, "3" becomes "4".
                int parseInt = Integer.parseInt(editText5.getText().toString()) + 1;
                editText6 = owner.priorityInput;
                if (editText6 != null) {
                    editText6.setText(String.valueOf(parseInt));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
            case 1:
                AddTaskFragment owner2 = this.fragment;
                editText7 = owner2.priorityInput;
                if (editText7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                if (editText7.getText().toString().length() == 0) {
                    textView = owner2.priorityInput;
                    if (textView != null) {
                        textView.setText("1");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                }
                editText = owner2.priorityInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                int parseInt2 = Integer.parseInt(editText.getText().toString());
                // Only a value of exactly 1 is left as it is. Any other parsed value is lowered by
                // one, so 5 becomes 4.
                if (parseInt2 != 1) {
                    editText2 = owner2.priorityInput;
                    if (editText2 != null) {
                        editText2.setText(String.valueOf(parseInt2 - 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                }
                return;
            default:
                AddTaskFragment owner3 = this.fragment;
                editText3 = owner3.listNameInput;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listName");
                    throw null;
                }
                // The name is checked before the priority, and each failure returns at once, so
                // only one field shows an error per click.
                if (editText3.getText().toString().length() == 0) {
                    TextView textView3 = owner3.listNameInput;
                    if (textView3 != null) {
                        textView3.setError("List name cannot be empty");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listName");
                        throw null;
                    }
                }
                EditText editText8 = owner3.priorityInput;
                if (editText8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                if (editText8.getText().toString().length() == 0) {
                    TextView textView4 = owner3.priorityInput;
                    if (textView4 != null) {
                        textView4.setError("Priority cannot be empty");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("priority");
                        throw null;
                    }
                }
                EditText editText9 = owner3.listNameInput;
                if (editText9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listName");
                    throw null;
                }
                String name = editText9.getText().toString();
                EditText editText10 = owner3.priorityInput;
                if (editText10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                int parseInt3 = Integer.parseInt(editText10.getText().toString());
                // Save the new list through the host's view model
                TaskListViewModel viewModel = (TaskListViewModel) owner3.listeners.getViewModel().getValue();
                // The list's timestamp is taken at save time, in epoch milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                TaskList taskList = new TaskList(name, currentTimeMillis, false, parseInt3, 9);
                // The job is given the view model's scope, which is cancelled when that view model
                // is cleared rather than when this fragment goes.
                viewModel.insertTaskList(taskList);
                owner3.dismiss();
                return;
        }
    }
}
