package app.reminders.flow

import app.tasks.TaskList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClearTableJob(
    private val holder: TaskListViewModel,
    private val filter: TaskList,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: TaskListViewModel, filter: TaskList, completion: Continuation<*>?) : this(holder, filter)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Stores the new list: the DAO's delete(TaskList) inserts it. This job cancels no alarms.
        holder.repository.taskListDao.insert(filter)
    }
}
