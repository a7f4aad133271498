package app.reminders.flow

import android.content.Context
import app.tasks.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStringThenStoreJob(
    private val holder: CategoryViewModel,
    private val entity: Category,
    private val context: Context,
) {
    suspend fun run(): Unit {
        val picked = entity
        // The file copy runs on Dispatchers.IO, off the caller's dispatcher.
        val local = withContext(
            Dispatchers.IO
        ) { Util.copyUriToFile(picked.imgUrl, context) }
        // A null copy result skips the insert, so the category is not stored.
        if (local != null) {
            val updated = picked.copy(imgUrl = local)
            holder.repository.categoryDao.insert(updated)
        }
    }
}
