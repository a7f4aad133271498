package app.reminders.flow

import app.tasks.model.TaskAndCategory

class SyncRecordJob(
    private val holder: ReminderViewModel,
    private val entry: TaskAndCategory,
) {
    suspend fun run(): Unit {
        val repo = holder.repository
        val rem = entry.reminder
        // No reminder means no change. Otherwise the old alarm is cancelled before rescheduling.
        if (rem != null) {
            repo.alarmScheduler.cancel(rem.taskId)
            val task = entry.task
            repo.alarmScheduler.schedule(rem.taskId, rem.dateTime, task.name)
            repo.taskDao.updateReminder(rem)
        }
    }
}
