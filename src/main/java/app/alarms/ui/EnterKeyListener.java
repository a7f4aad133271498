/*
 * Ends inline editing of a task name by taking focus away from the row's EditText on one key
 * press.
 */
package app.alarms.ui;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {

    public final TaskHolder holder;

    public EnterKeyListener(TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key code 66 with action 0 is consumed. Other keys and actions return false, so
        // normal handling continues.
        if (keyCode != 66 || event.getAction() != 0) {
            return false;
        }
        this.holder.editText.clearFocus();
        return true;
    }
}
