package app.reminders.flow

import app.tasks.TaskList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MoveItemJob(
    private val holder: TaskListViewModel,
    private val source: TaskList,
    private val destination: TaskList,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: TaskListViewModel, source: TaskList, destination: TaskList, completion: Continuation<*>?) : this(holder, source, destination)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Source and destination are passed to move in that order.
        holder.repository.taskListDao.update(source, destination)
    }
}
