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

class ReminderScheduler(
    @JvmField val taskDao: TaskDao,
    @JvmField val taskListDao: TaskListDao,
    @JvmField val categoryDao: CategoryDao,
    applicationContext: Context,
) {
    /**
     * Every alarm call in this class goes through this single instance.
     */
    @JvmField val alarmScheduler = AlarmScheduler(applicationContext)

    // Cancels all alarms, then schedules the reminders that are still in the future.
    suspend fun rescheduleUpcoming() {
        rescheduleAll()
        val pending = taskDao.getRemindersWithTasks()
        val now = System.currentTimeMillis()
        // Reminders at or before the current time are skipped and never scheduled.
        pending
            .filter { it.reminder.dateTime > now }
            .forEach {
                alarmScheduler.schedule(
                    it.reminder.taskId,
                    it.reminder.dateTime,
                    it.task.name,
                )
            }
    }

    // Cancels the alarms of all stored reminders.
    suspend fun rescheduleAll() {
        taskDao.getAllReminders().forEach {
            alarmScheduler.cancel(it.taskId)
        }
    }


    /**
     * A null reminder skips all reminder work; the task is written in every case.
     */
    suspend fun rescheduleReminder(current: TaskAndCategory) {
        val task = current.task
        val reminder = current.reminder
        if (reminder != null) {
            alarmScheduler.cancel(reminder.taskId)
            // For a ticked task the reminder is deleted rather than written, and no alarm is set.
            if (task.isTicked) {
                taskDao.deleteReminderByTaskId(reminder.taskId)
            } else {
                taskDao.insertReminder(reminder)
                // A past reminder is still stored, but an alarm is only set for future times.
                if (reminder.dateTime > System.currentTimeMillis()) {
                    alarmScheduler.schedule(
                        reminder.taskId,
                        reminder.dateTime,
                        task.name,
                    )
                }
            }
        }
        taskDao.updateTask(task)
    }

    // Cancels the alarms of the category's reminders, then deletes the category.
    suspend fun rescheduleCategory(category: Category) {
        val remindersInCategory = categoryDao.getRemindersByCategoryId(category.id)
        remindersInCategory.forEach { alarmScheduler.cancel(it.taskId) }
        categoryDao.delete(category)
    }

    // Cancels the alarms of the list's reminders, then deletes the list.
    suspend fun rescheduleList(list: TaskList) {
        val remindersInList = taskDao.getRemindersByListId(list.id)
        remindersInList.forEach { alarmScheduler.cancel(it.taskId) }
        taskListDao.delete(list)
    }

    suspend fun rescheduleTask(
        task: Task,
        reminder: Reminder?,
    ) {
        if (reminder != null) {
            // The reminder is keyed by the id the task gets on insert.
            val realId = taskDao.insertTask(task)
            // Any taskId already on the reminder is replaced by the inserted task's id.
            val finalReminder = Reminder.copyWith(reminder, realId.toInt(), 0L, 2)
            alarmScheduler.schedule(
                finalReminder.taskId,
                finalReminder.dateTime,
                task.name,
            )
            taskDao.insertReminder(finalReminder)
        } else {
            // Without a reminder only the task is stored, and no alarm is set.
            taskDao.addTask(task)
        }
    }
}
