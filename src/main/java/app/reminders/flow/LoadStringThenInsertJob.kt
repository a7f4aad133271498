package app.reminders.flow

import android.content.Context
import app.tasks.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStringThenInsertJob(
    private val holder: CategoryViewModel,
    private val entity: Category,
    private val context: Context,
) {
    suspend fun run(): Unit {
        val picked = entity
        // The copy runs on Dispatchers.IO. Only the copied local path is inserted.
        val local = withContext(
            Dispatchers.IO
        ) { Util.copyUriToFile(picked.imgUrl, context) }
        // A null result drops the category without inserting it.
        if (local != null) {
            val updated = picked.copy(imgUrl = local)
            holder.repository.categoryDao.executeInsert(updated)
        }
    }
}
