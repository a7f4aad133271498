package app.reminders.flow

import app.tasks.Reminder

/**
 * Cancels the reminder's alarm, then removes the reminder.
 */
class DeleteRecordJob(
    private val holder: ReminderViewModel,
    private val reminder: Reminder,
) {
    suspend fun run(): Unit {
        val repo = holder.repository
        // Both calls use taskId. A failing delete still leaves the alarm cancelled.
        repo.alarmScheduler.cancel(reminder.taskId)
        repo.taskDao.deleteReminder(reminder.taskId)
    }
}
