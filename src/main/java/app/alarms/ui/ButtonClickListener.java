/*
 * Shares one click handler among unrelated buttons. The int mode picks the action, and the Object
 * target is cast to whatever type that action needs. The actions invoke a callback, navigate
 * between the alarms, tick-list and category screens, clear or unmask a text field through its
 * end-icon delegate, toggle a dropdown, open the add-task dialog, or toggle a calendar selector. A
 * mode paired with the wrong target fails with ClassCastException on the first click, not at
 * construction.
 */
package app.alarms.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.tasks2.AddTaskFragment;
import app.lists.AddTaskHost;
import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.alarms.AlarmsFragment;
import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public ButtonClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                break;
            case 1:
                // Mode 1 navigates by action id with no arguments or options, so the current nav
                // graph must define this action, or NavController throws.
                androidx.navigation.fragment.NavHostFragment.findNavController((AlarmsFragment) this.target).navigate(R.id.action_alarmsFragment_to_alarmsTickListFragment, null, null);
                break;
            case 2:
                // Mode 2 goes back one destination instead of navigating forward.
                androidx.navigation.fragment.NavHostFragment.findNavController((AlarmsTickListFragment) this.target).popBackStack();
                break;
            case 3:
                final androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_categoriesFragment_to_addNewCategoryFragment);
                androidx.navigation.fragment.NavHostFragment.findNavController((CategoriesFragment) this.target).navigate(directions);
                break;
            case 4:
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = clearDelegate.editText;
                // Mode 4 does nothing without an EditText. Otherwise the text is cleared in place,
                // a null Editable is skipped, and refreshIconState() still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshIconState();
                    break;
                }
                break;
            case 5:
                ((DropdownMenuEndIconDelegate) this.target).showHideDropdown();
                break;
            case 6:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) this.target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor end is read before the switch so it can be put back afterwards. A
                    // negative value means there is no selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // A password-masking method is removed, which shows the text. Any other
                    // method, including none, is replaced by masking.
                    if (passwordDelegate.editText != null && (passwordDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
            case 7:
                // Mode 7 needs a target that is both an AddTaskHost and a Fragment. The dialog is
                // shown through the host's parent fragment manager.
                AddTaskHost host = (AddTaskHost) this.target;
                AddTaskFragment addTaskFragment = new AddTaskFragment(host);
                addTaskFragment.show(((androidx.fragment.app.Fragment) host).getParentFragmentManager(), addTaskFragment.getTag());
                break;
            default:
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                calendar.toggleVisibleSelector();
                throw null;
        }
    }
}
