package app.reminders.flow

import app.tasks.Category

class DeleteAllListItemsJob(
    private val holder: CategoryViewModel,
    private val items: ArrayList<Category>,
) {
    suspend fun run(): Unit {
        // Passes the whole list to categoryDao.insert in one call.
        holder.repository.categoryDao.insert(items)
    }
}
