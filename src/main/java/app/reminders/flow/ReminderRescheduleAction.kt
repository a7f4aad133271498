package app.reminders.flow

import app.tasks.model.TaskAndCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReminderRescheduleAction(
    private val repository: TaskViewModel,
    private val reminder: TaskAndCategory,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(repository: TaskViewModel, reminder: TaskAndCategory, completion: Continuation<*>?) : this(repository, reminder)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Every call reschedules the same reminder captured at construction.
     */
    suspend operator fun invoke() = repository.scheduler.rescheduleReminder(reminder)
}
