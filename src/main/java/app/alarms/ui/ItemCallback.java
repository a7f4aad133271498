/*
 * A single method an owner implements to receive a chosen TaskList.
 */
package app.alarms.ui;

import app.tasks.TaskList;

public interface ItemCallback {
    void onItemSelected(TaskList taskList);
}
