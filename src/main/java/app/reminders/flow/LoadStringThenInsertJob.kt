/*
 * Copies a category's picked image to a local file and then stores the updated category through
 * the DAO's update. The file copy runs on the IO dispatcher, and the database write happens only
 * after the copy succeeds.
 */
package app.reminders.flow

import android.content.Context
import app.tasks.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadStringThenInsertJob(
    private val holder: CategoryViewModel,
    private val entity: Category,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: CategoryViewModel, entity: Category, context: Context, completion: Continuation<*>?) : this(holder, entity, context)

    /**
     * The scope argument is ignored, so invoking the job does the same work as calling run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        val picked = entity
        // copyUriToFile runs off the caller's dispatcher, and run suspends until it returns.
        val local = withContext(
            Dispatchers.IO
        ) { UriFiles.copyUriToFile(picked.imgUrl, context) }
        // A null result means nothing is written, so the stored category keeps its old values.
        if (local != null) {
            val updated = Category.copyWith(picked, picked.name, local, 0, 10)
            holder.repository.categoryDao.update(updated)
        }
    }
}
