/*
 * Exercises CategoryDao and ReminderScheduler the way the screens use them. Each check builds a
 * LiveData over a Room flow, writes through await, then waits with assertEventually until the
 * LiveData shows the expected state. The helpers names, shown and grouped turn results into short
 * strings, so one list comparison covers name, category, priority and reminder. The first test
 * follows a category from insert through edit and reorder to delete; the second reads tasks by
 * category, ticked or not, grouped and counted.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.reminders.flow.CategoryViewModel;
import app.reminders.repo.ReminderScheduler;
import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.TaskList;
import app.tasks.model.CategoryAndTaskCount;
import app.tasks.model.CategoryWithTasks;
import app.tasks.model.TaskAndCategory;

/** CategoryDao as its callers use it: the category screens, the analysis screen and ReminderScheduler. */
public class CategoryDaoTest extends DaoTest {

    @Test
    public void categoriesAreAddedEditedReorderedAndDeletedWithTheirTasks() {
        ReminderScheduler repository = repository();
        CategoryDao dao = repository.categoryDao;
        CategoryViewModel viewModel = new CategoryViewModel(repository);
        LiveData<List<Category>> categories = categories(viewModel.getCategories());
        // Kind 6 over the categories table only, outside a transaction; its value is the row
        // count.
        LiveData<Object> count = observed(dao, "select count(id) from categories", 6, false, "categories");
        // The six seeded categories hold priorities 1 to 6; names joins each name to its priority,
        // so Do Now with 1 reads Do Now1.
        assertEventually(Arrays.asList("Do Now1", "Plan2", "Delegate3", "Task4", "Shopping5", "Do Not6"), categories, CategoryDaoTest::names);

        // The add screen inserts; the edit screen's update writes over the same row.
        await((s, c) -> dao.insert(new Category(0, 7, "Home", "file:/home.png"), c));
        // Home was inserted with priority 7, so both the count and the list reach 7.
        assertEventually(7, count, v -> v);
        assertEventually(7, categories, List::size);
        // Index 6, the seventh entry, is Home, since the list is in priority order and Home has
        // the highest priority.
        Category home = categories.getValue().get(6);
        await((s, c) -> dao.update(Category.copyWith(home, "House", "file:/house.png", 0, 8), c));
        // The row keeps Home's id and priority 7 and takes the new name and image.
        assertEventually(new Category(home.id, 7, "House", "file:/house.png"), categories(viewModel.getCategory(home.id)), v -> v);
        // The count is still 7 because the update changed a row rather than adding one.
        assertEventually(7, count, v -> v);

        // A drag saves the new order as the priorities 1, 2, ...
        ArrayList<Category> order = new ArrayList<>(categories.getValue());
        // Moves the last entry, House, to the front before the order is saved.
        order.add(0, order.remove(6));
        await((s, c) -> dao.reorder(order, c));
        // Priorities follow position, so House becomes 1 and the seeded categories shift to 2
        // through 7.
        assertEventually(Arrays.asList("House1", "Do Now2", "Plan3", "Delegate4", "Task5", "Shopping6", "Do Not7"), categories, CategoryDaoTest::names);

        // Deleting a category (the delete dialog) cancels its reminders' alarms and takes its tasks along.
        long now = System.currentTimeMillis();
        await((s, c) -> repository.taskListDao.insert(new TaskList("L", now, false, 1, 9), c));
        // The id of the list just inserted, read as the highest list id.
        int list = listId(dao);
        // sweep sits in House and call in category 1, both with a reminder an hour ahead, so only
        // one reminder belongs to House.
        await((s, c) -> repository.rescheduleTask(new Task(list, home.id, now, "sweep"), new Reminder(0, now + HOUR, null, null), c));
        await((s, c) -> repository.rescheduleTask(new Task(list, 1, now, "call"), new Reminder(0, now + HOUR, null, null), c));
        List<Reminder> reminders = await((s, c) -> dao.getRemindersByCategoryId(home.id, c));
        assertEquals(1, reminders.size());
        // After the reorder, index 0 is House, so this removes House together with its task and
        // reminder.
        await((s, c) -> repository.rescheduleCategory(categories.getValue().get(0), c));
        assertEventually(6, count, v -> v);
        // The remaining six keep their numbers 2 to 7, because deletion does not renumber them.
        assertEventually(Arrays.asList("Do Now2", "Plan3", "Delegate4", "Task5", "Shopping6", "Do Not7"), categories, CategoryDaoTest::names);
        // Only call's reminder is left, and its task id is sweep's plus one because call was
        // inserted right after sweep, for example 5 and 6.
        assertEquals(Arrays.asList(reminders.get(0).taskId + 1), reminderTaskIds(repository));
    }

    @Test
    public void tasksAreReadByCategoryTickedOrNotAndCountedPerCategory() {
        ReminderScheduler repository = repository();
        CategoryDao dao = repository.categoryDao;
        CategoryViewModel viewModel = new CategoryViewModel(repository);
        LiveData<List<Category>> seeded = categories(viewModel.getCategories());
        // Waits for the seeding, since the tasks below refer to categories 1 and 2.
        assertEventually(6, seeded, List::size);
        long now = System.currentTimeMillis();
        await((s, c) -> repository.taskListDao.insert(new TaskList("L", now, false, 1, 9), c));
        int list = listId(dao);
        await((s, c) -> repository.rescheduleTask(new Task(list, 1, now, "a"), null, c));
        await((s, c) -> repository.rescheduleTask(new Task(list, 1, now, "b"), null, c));
        // a and b go to category 1 without reminders, and c goes to category 2 with a reminder an
        // hour ahead.
        await((s, c) -> repository.rescheduleTask(new Task(list, 2, now, "c"), new Reminder(0, now + HOUR, null, null), c));

        LiveData<List<TaskAndCategory>> doNowOpen = tasks(viewModel.getTasksByCategory(1, false));
        LiveData<List<TaskAndCategory>> doNowDone = tasks(viewModel.getTasksByCategory(1, true));
        // Each entry is the name, the category and the reminder time, with - when the task has no
        // reminder.
        assertEventually(Arrays.asList("a Do Now -", "b Do Now -"), doNowOpen, CategoryDaoTest::shown);
        assertEventually(Arrays.asList("c Plan " + (now + HOUR)), tasks(viewModel.getTasksByCategory(2, false)), CategoryDaoTest::shown);
        TaskAndCategory b = doNowOpen.getValue().get(1);
        // The rewritten b has ticked set, so it leaves the open query and appears in the ticked
        // one, as the next two checks show.
        await((s, c) -> repository.rescheduleReminder(new TaskAndCategory(Task.copyWith(b.task, "b", true, 1, 0), b.category, null), c));
        assertEventually(Arrays.asList("a Do Now -"), doNowOpen, CategoryDaoTest::shown);
        assertEventually(Arrays.asList("b Do Now -"), doNowDone, CategoryDaoTest::shown);

        // The categories screen: every category with its tasks.
        LiveData<Object> withTasks = observed(dao, "select * from categories order by priority", 5, true, "tasks", "categories");
        // Categories without tasks still appear, each with an empty list.
        assertEventually(Arrays.asList("Do Now [a, b]", "Plan [c]", "Delegate []", "Task []", "Shopping []", "Do Not []"), withTasks, CategoryDaoTest::grouped);

        // The analysis screen's bars: done and open tasks per category.
        LiveData<Object> perCategory = observed(dao, "select \n        c.name as category, \n        sum(case when t.ticked then 1 else 0 end) as ticked_count, \n        sum(case when NOT t.ticked then 1 else 0 end) as un_ticked_count \n        from categories c inner join tasks t on t.category_id = c.id \n        group by c.name order by c.priority desc ",
                1, false, "categories", "tasks");
        // The inner join drops the four empty categories, and descending priority puts Plan (2)
        // before Do Now (1). Plan has c open, giving 0 ticked and 1 not; Do Now has b ticked and a
        // open, giving 1 and 1.
        assertEventually(Arrays.asList(new CategoryAndTaskCount(0, 1, "Plan"), new CategoryAndTaskCount(1, 1, "Do Now")), perCategory, v -> v);
    }

    private static int listId(CategoryDao dao) {
        return ((TaskList) first(observedList(dao))).id;
    }

    private static LiveData<Object> observedList(CategoryDao dao) {
        // No bind arguments; the subquery picks the row with the highest id, which is the latest
        // list inserted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from task_lists where id = (select max(id) from task_lists)", 0);
        TaskListDao lists = dao.database.getTaskListDao();
        // Watches task_lists only, outside a transaction, with QueryCallable kind 4.
        return FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(dao.database, false, new String[]{"task_lists"}, new QueryCallable(lists, query, 4)));
    }

    private static List<Integer> reminderTaskIds(ReminderScheduler repository) {
        List<Integer> ids = new ArrayList<>();
        // Collects the task id of every stored reminder, in the order getAllReminders returns
        // them.
        for (Object reminder : (List<?>) await((s, c) -> repository.taskDao.getAllReminders(c))) {
            ids.add(((Reminder) reminder).taskId);
        }
        return ids;
    }

    /** A category query as the category and analysis screens build it. */
    @SuppressWarnings("unchecked")
    private static LiveData<Object> observed(CategoryDao dao, String sql, int kind, boolean inTransaction, String... tables) {
        return (LiveData<Object>) (LiveData<?>) FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(
                dao.database, inTransaction, tables, new DaoQueryCallable(dao, RoomSQLiteQuery.acquire(sql, 0), kind)));
    }

    @SuppressWarnings("unchecked")
    private static <T> LiveData<T> categories(LiveData<?> data) {
        return (LiveData<T>) data;
    }

    @SuppressWarnings("unchecked")
    private static LiveData<List<TaskAndCategory>> tasks(LiveData<?> data) {
        return (LiveData<List<TaskAndCategory>>) data;
    }

    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            // For example, Plan with priority 2 gives Plan2.
            names.add(category.name + category.priority);
        }
        return names;
    }

    private static List<String> shown(List<TaskAndCategory> tasks) {
        List<String> shown = new ArrayList<>();
        for (TaskAndCategory task : tasks) {
            // For example, a task a in Do Now with no reminder gives a Do Now -.
            shown.add(task.task.name + " " + task.category.name + " " + (task.reminder == null ? "-" : "" + task.reminder.dateTime));
        }
        return shown;
    }

    private static List<String> grouped(Object categories) {
        List<String> grouped = new ArrayList<>();
        for (Object item : (List<?>) categories) {
            CategoryWithTasks category = (CategoryWithTasks) item;
            List<String> names = new ArrayList<>();
            for (Object task : category.tasks) {
                names.add(((Task) task).name);
            }
            // List.toString formats the task names, as in Plan [c] or Delegate [].
            grouped.add(category.category.name + " " + names);
        }
        return grouped;
    }
}
