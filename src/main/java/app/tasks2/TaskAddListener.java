/*
 * Callback that receives a list name and a priority from an edit form.
 */
package app.tasks2;

public interface TaskAddListener {
    void addTask(String name, int priority);
}
