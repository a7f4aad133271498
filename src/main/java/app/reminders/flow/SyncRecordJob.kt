/*
 * Re-syncs one reminder's alarm and its stored row. It cancels the alarm under the reminder's
 * taskId, schedules a new one for the reminder's dateTime labelled with the task name, and then
 * updates the reminder row.
 */
package app.reminders.flow

import app.tasks.model.TaskAndCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SyncRecordJob(
    private val holder: ReminderViewModel,
    private val entry: TaskAndCategory,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: ReminderViewModel, entry: TaskAndCategory, completion: Continuation<*>?) : this(holder, entry)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        val repo = holder.repository
        val rem = entry.reminder
        // An entry with no reminder leaves both the alarms and the database unchanged.
        if (rem != null) {
            // The cancel is issued before the schedule for the same taskId.
            repo.alarmScheduler.cancel(rem.taskId)
            val task = entry.task
            repo.alarmScheduler.schedule(rem.taskId, rem.dateTime, task.name)
            repo.taskDao.updateReminder(rem)
        }
    }
}
