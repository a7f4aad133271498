/*
 * Wraps AlarmManager for task reminders. schedule builds a broadcast PendingIntent and sets a
 * wake-up alarm at an absolute wall-clock time in milliseconds. cancel looks up the same
 * PendingIntent without creating one, then cancels it. The lookup matches because both methods
 * target the same receiver with the same request code; extras are not part of that match.
 */
package app.reminders.repo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import quavono.products.listmaster.broadcast_receivers.AlarmReceiver

/**
 * One exact alarm per task: its broadcast reaches AlarmReceiver with the task id (TASK_ID, an int)
 * and the title (TITLE). The task id is the request code, so scheduling again replaces the task's
 * alarm and cancel finds it.
 */
class AlarmScheduler(
    private val context: Context,
) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun schedule(taskId: Int, timeInMillis: Long, title: String) {
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("TASK_ID", taskId)
            .putExtra("TITLE", title)
        // FLAG_UPDATE_CURRENT swaps the new title into an existing intent for the same task.
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            taskId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // RTC_WAKEUP uses wall-clock time and wakes the device, and this call fires even in idle
        // mode. On Android 12 and later it needs exact-alarm permission and throws
        // SecurityException without it.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    }

    fun cancel(taskId: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        // Without a scheduled alarm there is no PendingIntent to find, and nothing to cancel.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            taskId,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        ) ?: return
        // Cancelling the PendingIntent too means a later FLAG_NO_CREATE lookup returns null.
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }
}
