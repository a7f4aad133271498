package app.reminders.flow

import app.tasks.Task

/**
 * Cancels the task's alarm, then removes the task.
 */
class RemoveRecordJob(
    private val holder: TaskViewModel,
    private val task: Task,
) {
    suspend fun run(): Unit {
        val repo = holder.repository
        // The alarm keyed by task.id is cancelled before deletion.
        repo.alarmScheduler.cancel(task.id)
        repo.taskDao.deleteTask(task)
    }
}
