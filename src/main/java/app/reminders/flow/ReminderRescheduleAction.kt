package app.reminders.flow

import app.tasks.model.TaskAndCategory

class ReminderRescheduleAction(
    private val repository: TaskViewModel,
    private val reminder: TaskAndCategory,
) {
    /**
     * Every call reschedules the same reminder captured at construction.
     */
    suspend operator fun invoke() = repository.scheduler.rescheduleReminder(reminder)
}
