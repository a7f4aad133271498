package app.reminders.flow

import app.tasks.Category

class InsertEntityJob(
    private val holder: CategoryViewModel,
    private val entity: Category,
) {
    suspend fun run(): Unit {
        // Inserts the category as given, without copying its image first.
        holder.repository.categoryDao.executeInsert(entity)
    }
}
