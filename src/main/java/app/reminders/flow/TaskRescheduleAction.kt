package app.reminders.flow

import app.tasks.Reminder
import app.tasks.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TaskRescheduleAction(
    private val repository: TaskViewModel,
    private val task: Task,
    private val reminder: Reminder?,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(repository: TaskViewModel, task: Task, reminder: Reminder?, completion: Continuation<*>?) : this(repository, task, reminder)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * A null reminder makes the scheduler update the task instead of inserting it.
     */
    suspend operator fun invoke() = repository.scheduler.rescheduleTask(task, reminder)
}
