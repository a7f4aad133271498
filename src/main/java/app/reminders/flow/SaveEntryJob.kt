package app.reminders.flow

import app.tasks.model.TaskAndCategory

class SaveEntryJob(
    private val holder: CategoryViewModel,
    private val entry: TaskAndCategory,
) {
    suspend fun run(): Unit {
        // The repository's rescheduleReminder receives the whole task-and-category entry.
        holder.repository.rescheduleReminder(entry)
    }
}
