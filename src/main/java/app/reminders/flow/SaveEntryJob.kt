package app.reminders.flow

import app.tasks.model.TaskAndCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveEntryJob(
    private val holder: CategoryViewModel,
    private val entry: TaskAndCategory,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: CategoryViewModel, entry: TaskAndCategory, completion: Continuation<*>?) : this(holder, entry)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        // The repository's rescheduleReminder receives the whole task-and-category entry.
        holder.repository.rescheduleReminder(entry)
    }
}
