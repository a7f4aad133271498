package app.reminders.repo

import android.content.Context
import app.dao.CategoryDao
import app.dao.TaskDao
import app.dao.TaskListDao
import app.tasks.Category
import app.tasks.Reminder
import app.tasks.Task
import app.tasks.TaskList
import app.tasks.model.TaskAndCategory
import com.google.android.gms.internal.measurement.K1_2

class ReminderScheduler(
    private val taskDao: TaskDao,
    private val taskListDao: TaskListDao,
    private val categoryDao: CategoryDao,
    applicationContext: Context,
) {
    /**
     * Every alarm call in this class goes through this single instance.
     */
    private val alarmScheduler = K1_2(applicationContext, 22)

    // Cancels all alarms, then schedules the reminders that are still in the future.
    suspend fun rescheduleUpcoming() {
        rescheduleAll()
        val pending = taskDao.getAllReminders()
        val now = System.currentTimeMillis()
        // Reminders at or before the current time are skipped and never passed to D.
        pending
            .filter { it.reminder.dateTime > now }
            .forEach {
                alarmScheduler.D(
                    it.reminder.taskId,
                    it.reminder.dateTime,
                    it.task.name,
                )
            }
    }

    // Cancels the alarms of all stored reminders.
    suspend fun rescheduleAll() {
        taskDao.getAllRemindersSync().forEach {
            alarmScheduler.e(it.taskId)
        }
    }


    /**
     * A null reminder skips all reminder work; the task is written in every case.
     */
    suspend fun rescheduleReminder(current: TaskAndCategory) {
        val task = current.task
        val reminder = current.reminder
        if (reminder != null) {
            alarmScheduler.e(reminder.taskId)
            // For a ticked task the reminder is pinned rather than written, and D is not called.
            if (task.isTicked) {
                taskDao.setReminderPinned(reminder.taskId)
            } else {
                taskDao.writeReminder(reminder)
                // A past reminder is still stored, but D is only called for future times.
                if (reminder.dateTime > System.currentTimeMillis()) {
                    alarmScheduler.D(
                        reminder.taskId,
                        reminder.dateTime,
                        task.name,
                    )
                }
            }
        }
        taskDao.writeTask(task)
    }

    // Cancels the alarms of the category's reminders, then writes the category.
    suspend fun rescheduleCategory(category: Category) {
        val remindersToDeleted = categoryDao.getRemindersByCategoryId(category.id)
        remindersToDeleted.forEach { alarmScheduler.e(it.taskId) }
        categoryDao.writeCategory(category)
    }

    // Cancels the alarms of the list's reminders, then writes the list.
    suspend fun rescheduleList(list: TaskList) {
        val remindersInList = taskDao.getRemindersByListId(list.id)
        remindersInList.forEach { alarmScheduler.e(it.taskId) }
        taskListDao.writeTaskList(list)
    }

    suspend fun rescheduleTask(
        task: Task,
        reminder: Reminder?,
    ) {
        if (reminder != null) {
            // The reminder is keyed by the id the task gets on insert.
            val realId = taskDao.insertTask(task)
            // Any taskId already on the reminder is replaced by the inserted task's id.
            val finalReminder = reminder.copy(taskId = realId.toInt())
            alarmScheduler.D(
                finalReminder.taskId,
                finalReminder.dateTime,
                task.name,
            )
            taskDao.writeReminder(finalReminder)
        } else {
            // Without a reminder the task is updated in place and D is not called.
            taskDao.updateTask(task)
        }
    }
}
