package app.reminders.flow

import app.tasks.Reminder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Cancels the reminder's alarm, then removes the reminder.
 */
class DeleteRecordJob(
    private val holder: ReminderViewModel,
    private val reminder: Reminder,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: ReminderViewModel, reminder: Reminder, completion: Continuation<*>?) : this(holder, reminder)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        val repo = holder.repository
        // Both calls use taskId. A failing delete still leaves the alarm cancelled.
        repo.alarmScheduler.cancel(reminder.taskId)
        repo.taskDao.deleteReminder(reminder.taskId)
    }
}
