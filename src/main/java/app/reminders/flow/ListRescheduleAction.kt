package app.reminders.flow

import app.tasks.TaskList

class ListRescheduleAction(
    private val repository: TaskViewModel,
    private val list: TaskList,
) {
    /**
     * Runs the scheduler owned by repository against the list fixed at construction.
     */
    suspend operator fun invoke() = repository.scheduler.rescheduleList(list)
}
