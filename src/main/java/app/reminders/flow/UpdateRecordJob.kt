/*
 * Schedules the alarm for a task's reminder and then saves the reminder through the DAO's
 * saveReminder. Unlike SyncRecordJob, it does not cancel an earlier alarm first.
 */
package app.reminders.flow

import app.tasks.model.TaskAndCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateRecordJob(
    private val holder: ReminderViewModel,
    private val entry: TaskAndCategory,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java builds: the arguments, then the unused completion of a suspend block. */
    constructor(holder: ReminderViewModel, entry: TaskAndCategory, completion: Continuation<*>?) : this(holder, entry)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Unit {
        val repo = holder.repository
        val rem = entry.reminder
        // A null reminder makes the job do nothing.
        if (rem != null) {
            val task = entry.task
            // The alarm uses the reminder's taskId and dateTime, with the task name as its label.
            repo.alarmScheduler.schedule(rem.taskId, rem.dateTime, task.name)
            repo.taskDao.saveReminder(rem)
        }
    }
}
