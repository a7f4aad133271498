/*
 * Forwards a tap on a task row's side icon to the fragment that implements TaskListener; the mode
 * fixed at construction picks which callback runs.
 */
package app.alarms.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.tasks.model.TaskAndCategory;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;

    public final Fragment listener;

    public final TaskAndCategory task;

    /**
     * The TaskListener is cast to Fragment here, so an implementation that isn't a Fragment
     * subclass throws ClassCastException at construction.
     */
    public ActionClickListener(TaskListener taskListener, TaskAndCategory taskAndCategory, int mode) {
        this.mode = mode;
        this.listener = (Fragment) taskListener;
        this.task = taskAndCategory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 calls onTaskDelete. Any other value calls onTaskMove, including the 1 that
        // TaskAdapter passes for the right icon.
        switch (this.mode) {
            case 0:
                ((TaskListener) this.listener).onTaskDelete(this.task);
                break;
            default:
                ((TaskListener) this.listener).onTaskMove(this.task);
                break;
        }
    }
}
