package app.reminders.flow

import app.tasks.Reminder
import app.tasks.Task

class TaskRescheduleAction(
    private val repository: TaskViewModel,
    private val task: Task,
    private val reminder: Reminder?,
) {
    /**
     * A null reminder makes the scheduler update the task instead of inserting it.
     */
    suspend operator fun invoke() = repository.scheduler.rescheduleTask(task, reminder)
}
