package app.reminders.flow

import app.tasks.TaskList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ListRescheduleAction(
    private val repository: TaskViewModel,
    private val list: TaskList,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(repository: TaskViewModel, list: TaskList, completion: Continuation<*>?) : this(repository, list)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Runs the scheduler owned by repository against the list fixed at construction.
     */
    suspend operator fun invoke() = repository.scheduler.rescheduleList(list)
}
