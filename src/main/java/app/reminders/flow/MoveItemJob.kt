package app.reminders.flow

import app.tasks.TaskList

class MoveItemJob(
    private val holder: TaskListViewModel,
    private val source: TaskList,
    private val destination: TaskList,
) {
    suspend fun run() {
        // Source and destination are passed to move in that order.
        holder.repository.taskListDao.move(source, destination)
    }
}
