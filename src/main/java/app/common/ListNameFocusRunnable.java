/*
 * Picks the list name field out of a form fragment by kind, then gives it focus and asks for the
 * soft keyboard. The fragment is cast according to the kind, so the two must match.
 */
package app.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.tasks2.AddTaskFragment;
import app.tasks2.EditTaskFragment;

/**
 * Posted by the list forms once their view is set up: focuses the list name field and shows the
 * keyboard for it. Kind 6 is AddTaskFragment, kind 7 EditTaskFragment.
 */
public final class ListNameFocusRunnable implements Runnable {
    public final int kind;
    public final Object fragment;

    public ListNameFocusRunnable(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EditText listName;
        // Every kind other than 6, not just 7, is cast to EditTaskFragment. For example, kind 5
        // with an AddTaskFragment throws ClassCastException.
        switch (this.kind) {
            case 6:
                listName = ((AddTaskFragment) this.fragment).listNameInput;
                break;
            default:
                listName = ((EditTaskFragment) this.fragment).listName;
                break;
        }
        // A field that is still null means there is nothing to focus, so the run ends without
        // effect.
        if (listName == null) {
            return;
        }
        listName.requestFocus();
        // getSystemService can return null, hence the check below.
        InputMethodManager imm = (InputMethodManager) listName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not directly asked for by the user, so the system
            // may decline to show the keyboard.
            imm.showSoftInput(listName, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
