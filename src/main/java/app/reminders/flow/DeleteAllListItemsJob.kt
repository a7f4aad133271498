package app.reminders.flow

import app.tasks.Category
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteAllListItemsJob(
    private val holder: CategoryViewModel,
    private val items: ArrayList<Category>,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: CategoryViewModel, items: ArrayList<Category>, completion: Continuation<*>?) : this(holder, items)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        // Passes the whole list to categoryDao.reorder in one call.
        holder.repository.categoryDao.reorder(items)
    }
}
