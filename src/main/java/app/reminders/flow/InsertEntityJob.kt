package app.reminders.flow

import app.tasks.Category
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class InsertEntityJob(
    private val holder: CategoryViewModel,
    private val entity: Category,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: CategoryViewModel, entity: Category, completion: Continuation<*>?) : this(holder, entity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        // Saves the edited category as given (the DAO's update), without copying its image first.
        holder.repository.categoryDao.update(entity)
    }
}
