package app.reminders.flow

import app.tasks.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Cancels the task's alarm, then removes the task.
 */
class RemoveRecordJob(
    private val holder: TaskViewModel,
    private val task: Task,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: TaskViewModel, task: Task, completion: Continuation<*>?) : this(holder, task)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        val repo = holder.repository
        // The alarm keyed by task.id is cancelled before deletion.
        repo.alarmScheduler.cancel(task.id)
        repo.taskDao.deleteTask(task)
    }
}
