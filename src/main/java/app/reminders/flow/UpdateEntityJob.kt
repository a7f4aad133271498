package app.reminders.flow

import app.tasks.Category

class UpdateEntityJob(
    private val holder: CategoryViewModel,
    private val entity: Category,
) {
    suspend fun run(): Unit {
        // Passes the category unchanged to the repository's rescheduleCategory.
        holder.repository.rescheduleCategory(entity)
    }
}
