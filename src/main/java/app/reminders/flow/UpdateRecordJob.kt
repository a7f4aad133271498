package app.reminders.flow

import app.tasks.model.TaskAndCategory

class UpdateRecordJob(
    private val holder: ReminderViewModel,
    private val entry: TaskAndCategory,
) {
    suspend fun run(): Unit {
        val repo = holder.repository
        val rem = entry.reminder
        // Entries with no reminder do nothing. Otherwise the alarm is set before saving.
        if (rem != null) {
            val task = entry.task
            repo.alarmScheduler.schedule(rem.taskId, rem.dateTime, task.name)
            repo.taskDao.saveReminder(rem)
        }
    }
}
