package app.reminders.flow

import app.tasks.TaskList

class ClearTableJob(
    private val holder: TaskListViewModel,
    private val filter: TaskList,
) {
    suspend fun run() {
        // Deletes only through taskListDao. This job cancels no alarms.
        holder.repository.taskListDao.delete(filter)
    }
}
