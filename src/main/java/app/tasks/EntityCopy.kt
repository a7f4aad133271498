package app.tasks

import app.tasks.model.TaskAndCategory

// The data-class copy(...) of the entities, for Kotlin callers (`import app.tasks.copy`).

fun Category.copy(id: Int = this.id, name: String = this.name, imgUrl: String = this.imgUrl, priority: Int = this.priority) =
    Category(id, priority, name, imgUrl)

fun Reminder.copy(taskId: Int = this.taskId, dateTime: Long = this.dateTime, message: String? = this.message, alarmDuration: Int? = this.alarmDuration) =
    Reminder(taskId, dateTime, message, alarmDuration)

fun Task.copy(
    id: Int = this.id,
    listId: Int = this.listId,
    name: String = this.name,
    dateTime: Long = this.dateTime,
    isTicked: Boolean = this.isTicked,
    categoryId: Int = this.categoryId,
) = Task(id, listId, name, dateTime, isTicked, categoryId)

fun TaskList.copy(
    id: Int = this.id,
    name: String = this.name,
    dateTime: Long = this.dateTime,
    isDateList: Boolean = this.isDateList,
    completed: Boolean = this.completed,
    pinned: Int = this.pinned,
) = TaskList(id, name, dateTime, isDateList, completed, pinned)

fun TaskAndCategory.copy(task: Task = this.task, category: Category = this.category, reminder: Reminder? = this.reminder) =
    TaskAndCategory(task, category, reminder)
