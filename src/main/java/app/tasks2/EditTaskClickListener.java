package app.tasks2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Same three actions as AddTaskClickListener (0 plus, 1 minus, anything else done), but done hands
 * the values to TaskAddListener instead of building a TaskList.
 */
public final class EditTaskClickListener implements View.OnClickListener {
    public final EditTaskFragment fragment;
    public final int action;

    public EditTaskClickListener(EditTaskFragment editTaskFragment, int action) {
        this.action = action;
        this.fragment = editTaskFragment;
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
        // Fields are set only in EditTaskFragment.S. The throw null lines run only when a field is
        // still unset.
        switch (this.action) {
            case 0:
                EditTaskFragment owner = this.fragment;
                editText4 = owner.priorityInput;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("priority");
                    throw null;
                }
                // Empty text becomes 1 rather than going to parseInt, which throws on empty or
                // non-numeric text.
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
                EditTaskFragment owner2 = this.fragment;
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
                // Only exactly 1 stays unchanged. Every other value drops by one, so 3 becomes 2.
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
                EditTaskFragment owner3 = this.fragment;
                editText3 = owner3.listName;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listName");
                    throw null;
                }
                // Name is validated before priority. The first empty field gets the error, and the
                // click ends without saving.
                if (editText3.getText().toString().length() == 0) {
                    TextView textView3 = owner3.listName;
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
                EditText editText9 = owner3.listName;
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
                // The listener receives a non-empty name and the parsed priority. The fragment's
                // taskList itself is not changed here.
                owner3.listeners.addTask(name, parseInt3);
                owner3.dismiss();
                return;
        }
    }
}
