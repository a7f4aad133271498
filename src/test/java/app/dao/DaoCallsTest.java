/*
 * Runs the DAO and repository calls of the view models, ReminderScheduler and the screens against
 * the app database, then checks what the observed queries show. Suspending calls go through await,
 * which hands them the continuation c and returns their result. List, task and alarm queries are
 * built here as Room flows turned into LiveData. They are checked with assertEventually, since
 * they re-emit only after Room sees a changed table. Each test first waits for the seeded
 * categories.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.reminders.flow.ReminderViewModel;
import app.reminders.flow.TaskListViewModel;
import app.reminders.flow.TaskViewModel;
import app.tasks.Reminder;
import app.reminders.repo.ReminderScheduler;
import app.tasks.Task;
import app.tasks.TaskList;
import app.tasks.model.ListWithTasks;
import app.tasks.model.ReminderAndTask;
import app.tasks.model.TaskAndCategory;
import kotlinx.coroutines.flow.FlowKt;
import quavono.products.listmaster.data.databases.ListDatabase;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

/**
 * The DAO calls of the view models, ReminderScheduler and the screens, on the app's own database,
 * each with the SQL and callable its caller uses.
 */
public class DaoCallsTest extends DaoTest {

    /**
     * Open lists keep their pinned values as a gap-free run from 1. Each insert, move, delete and
     * archive below shifts the other open lists to keep it so.
     */
    @Test
    public void listsAreInsertedMovedArchivedAndDeletedKeepingTheirPriorities() {
        ReminderScheduler repository = repository();
        seeded();
        TaskListDao dao = repository.taskListDao;
        long now = System.currentTimeMillis();
        // The Lists screen's open lists; the screen observes them.
        LiveData<List<ListWithTasks>> open = lists(dao, "select * from task_lists where completed = ? and is_date_list = ? order by pinned", 0, 0L, 0L);

        // A new list (ClearTableJob calls delete, which inserts) takes its slot and moves the others down.
        await((s, c) -> dao.insert(new TaskList("A", now, false, 1, 9), c));
        await((s, c) -> dao.insert(new TaskList("B", now, false, 1, 9), c));
        await((s, c) -> dao.insert(new TaskList("C", now, false, 2, 9), c));
        // Today's date list stands outside the order.
        await((s, c) -> dao.insert(new TaskList("today", now, true, 0, 1), c));
        // Worked through: A takes slot 1, B also asks for 1 and pushes A to 2, then C asks for 2
        // and pushes A to 3. The date list is filtered out by is_date_list and shifts nothing.
        assertEventually(Arrays.asList("B1 []", "C2 []", "A3 []"), open, DaoCallsTest::names);
        TaskList b = byName(open.getValue(), "B");
        TaskList c = byName(open.getValue(), "C");
        // The lists query is observed on tasks as well, so C's entry picks up the new task without
        // any change to the list row.
        await((s, k) -> repository.rescheduleTask(new Task(c.id, 1, now, "milk"), null, k));
        assertEventually(Arrays.asList("B1 []", "C2 [milk]", "A3 []"), open, DaoCallsTest::names);

        // Today's list, the date lists and one list, as the Today, Days and list screens read them.
        TaskList today = first(dao.getTodayList(now));
        assertEquals("today", today.name);
        // Two days back no date list matches, and the flow's first value is then null.
        assertNull(first(dao.getTodayList(now - 48 * HOUR)));
        assertEquals(Arrays.asList("today0 []"), names(first(lists(dao, "select * from task_lists where is_date_list = ? order by date_time desc", 1, 1L))));
        // The view model's one-list LiveData yields a row equal to B as read from the lists query.
        assertEquals(b, first(new TaskListViewModel(repository).getTaskList(b.id)));

        // Moving B to the last slot moves the lists after it up.
        await((s, k) -> dao.update(b, TaskList.copyWith(b, "B", now, false, 3, 0), k));
        assertEventually(Arrays.asList("C1 [milk]", "A2 []", "B3 []"), open, DaoCallsTest::names);

        // Deleting C closes its gap and takes its tasks along.
        await((s, k) -> repository.rescheduleList(byName(open.getValue(), "C"), k));
        // Once C is deleted, A2 and B3 close up to A1 and B2.
        assertEventually(Arrays.asList("A1 []", "B2 []"), open, DaoCallsTest::names);
        assertEquals(0, count("select count(*) from tasks"));

        // Archiving A takes it out of the order and onto the archived screen.
        TaskList a1 = byName(open.getValue(), "A");
        // Archiving is the same update with completed set. A leaves slot 1, so B moves from 2 to
        // 1.
        await((s, k) -> dao.update(a1, TaskList.copyWith(a1, "A", now, true, 1, 0), k));
        assertEventually(Arrays.asList("B1 []"), open, DaoCallsTest::names);
        assertEquals(Arrays.asList("A1 []"), names(first(lists(dao, "select * from task_lists where completed = 1 and is_date_list = 0 order by date_time desc", 2))));
    }

    /**
     * Each step checks that a task and its reminder move together between the unticked and ticked
     * queries and the open and done counts.
     */
    @Test
    public void tasksAreAddedTickedUntickedAndDeletedWithTheirReminders() {
        ReminderScheduler repository = repository();
        seeded();
        long now = System.currentTimeMillis();
        int list = newList(repository, "L");
        TaskViewModel tasks = new TaskViewModel(repository);
        LiveData<List<TaskAndCategory>> unticked = tasksOf(tasks.getTasksByList(list, false));
        LiveData<List<TaskAndCategory>> ticked = tasksOf(tasks.getTasksByList(list, true));
        // The analysis screen's open and done counts.
        TaskDao dao = repository.taskDao;
        LiveData<Object> open = counted(dao, "select count(id) from tasks where ticked = 0", 1);
        LiveData<Object> done = counted(dao, "select count(id) from tasks where ticked = 1", 0);

        // A task without a reminder (updateTask inserts it) and one with a reminder keyed by its new id.
        await((s, c) -> repository.rescheduleTask(new Task(list, 1, now, "plain"), null, c));
        // The 99 given as the reminder's first value is not what is stored. The saved reminder
        // carries the task's generated id, as checked below.
        await((s, c) -> repository.rescheduleTask(new Task(list, 2, now, "later"), new Reminder(99, now + HOUR, "msg", 5), c));
        // Rows read task name, category name, then the reminder time or a dash, in the order
        // added. Category 1 shows as Do Now and 2 as Plan.
        assertEventually(Arrays.asList("plain Do Now -", "later Plan " + (now + HOUR)), unticked, DaoCallsTest::shown);
        TaskAndCategory later = unticked.getValue().get(1);
        assertEquals(later.task.id, later.reminder.taskId);
        assertEventually(2, open, v -> v);
        assertEventually(0, done, v -> v);

        // Ticking drops the reminder; unticking brings it back.
        await((s, c) -> repository.rescheduleReminder(new TaskAndCategory(Task.copyWith(later.task, "later", true, 2, 0), later.category, later.reminder), c));
        assertEventually(Arrays.asList("plain Do Now -"), unticked, DaoCallsTest::shown);
        assertEventually(Arrays.asList("later Plan -"), ticked, DaoCallsTest::shown);
        assertEventually(1, done, v -> v);
        await((s, c) -> repository.rescheduleReminder(new TaskAndCategory(later.task, later.category, later.reminder), c));
        assertEventually(Arrays.asList("plain Do Now -", "later Plan " + (now + HOUR)), unticked, DaoCallsTest::shown);
        assertEventually(Arrays.asList(), ticked, DaoCallsTest::shown);

        // Deleting a task takes its reminder along.
        await((s, c) -> dao.deleteTask(later.task, c));
        assertEventually(Arrays.asList("plain Do Now -"), unticked, DaoCallsTest::shown);
        // plain never had a reminder, so the empty table shows that later's reminder went with its
        // task.
        assertEquals(0, count("select count(*) from reminders"));
        assertEventually(1, open, v -> v);
    }

    @Test
    public void remindersAreListedAllFutureAndOverdueAndSavedUpdatedAndDeleted() {
        ReminderScheduler repository = repository();
        seeded();
        TaskDao dao = repository.taskDao;
        long now = System.currentTimeMillis();
        int list = newList(repository, "L");
        // The reminder's first value 0 is replaced by the new task's id, which the expected rows
        // below rely on.
        await((s, c) -> repository.rescheduleTask(new Task(list, 1, now, "soon"), new Reminder(0, now + HOUR, null, null), c));
        await((s, c) -> repository.rescheduleTask(new Task(list, 1, now, "late"), new Reminder(0, now - HOUR, "m", 3), c));
        await((s, c) -> repository.rescheduleTask(new Task(list, 1, now, "none"), null, c));
        TaskViewModel tasks = new TaskViewModel(repository);
        LiveData<List<TaskAndCategory>> all = tasksOf(tasks.getTasksByList(list, false));
        assertEventually(3, all, List::size);
        Task soon = all.getValue().get(0).task;
        Task late = all.getValue().get(1).task;
        Task none = all.getValue().get(2).task;

        // What ReminderScheduler reads to cancel and re-arm the alarms.
        List<ReminderAndTask> withTasks = await((s, c) -> dao.getRemindersWithTasks(c));
        // none has no reminder row, so only soon and late come back, each with its task.
        assertEquals(Arrays.asList(new ReminderAndTask(new Reminder(soon.id, now + HOUR, null, null), soon),
                new ReminderAndTask(new Reminder(late.id, now - HOUR, "m", 3), late)), withTasks);
        assertEquals(Arrays.asList(withTasks.get(0).reminder, withTasks.get(1).reminder), await((s, c) -> dao.getAllReminders(c)));
        assertEquals(2, ((List<?>) await((s, c) -> dao.getRemindersByListId(list, c))).size());
        // Another list id gives an empty list, not null.
        assertEquals(0, ((List<?>) await((s, c) -> dao.getRemindersByListId(list + 1, c))).size());

        // The alarms screen (future), its overdue list and the overdue badge.
        LiveData<List<TaskAndCategory>> future = alarms(dao, ">", 6);
        // Both alarm queries compare against SQLite's current time in milliseconds at each re-run.
        // So soon (now + HOUR) counts as future and late (now - HOUR) as overdue.
        LiveData<List<TaskAndCategory>> overdue = alarms(dao, "<", 7);
        LiveData<Integer> overdueCount = new ReminderViewModel(repository).getOverdueReminderCount();
        assertEventually(Arrays.asList("soon Do Now " + (now + HOUR)), future, DaoCallsTest::shown);
        assertEventually(Arrays.asList("late Do Now " + (now - HOUR)), overdue, DaoCallsTest::shown);
        assertEventually(1, overdueCount, v -> v);

        // Setting, moving and deleting reminders (UpdateRecordJob, SyncRecordJob, DeleteRecordJob).
        await((s, c) -> dao.saveReminder(new Reminder(none.id, now + 2 * HOUR, null, null), c));
        assertEventually(Arrays.asList("soon Do Now " + (now + HOUR), "none Do Now " + (now + 2 * HOUR)), future, DaoCallsTest::shown);
        await((s, c) -> dao.updateReminder(new Reminder(soon.id, now - 2 * HOUR, null, null), c));
        // Ascending order by r.date_time puts soon (now - 2 HOUR) before late (now - HOUR).
        assertEventually(Arrays.asList("soon Do Now " + (now - 2 * HOUR), "late Do Now " + (now - HOUR)), overdue, DaoCallsTest::shown);
        assertEventually(2, overdueCount, v -> v);
        // deleteReminder takes the task id, and the badge drops back to 1.
        await((s, c) -> dao.deleteReminder(late.id, c));
        assertEventually(1, overdueCount, v -> v);
        assertEventually(Arrays.asList("soon Do Now " + (now - 2 * HOUR)), overdue, DaoCallsTest::shown);
        // The reminder changes left all three tasks in place.
        assertEquals(3, count("select count(*) from tasks"));
    }

    /** Adds a list as the add-list sheet does and returns its id. */
    private int newList(ReminderScheduler repository, String name) {
        await((s, c) -> repository.taskListDao.insert(new TaskList(name, System.currentTimeMillis(), false, 1, 9), c));
        // The open lists are read once through the Lists screen's query. If two lists share a
        // name, byName takes the first.
        List<ListWithTasks> lists = first(lists(repository.taskListDao, "select * from task_lists where completed = ? and is_date_list = ? order by pinned", 0, 0L, 0L));
        return byName(lists, name).id;
    }

    @SuppressWarnings("unchecked")
    private static LiveData<List<TaskAndCategory>> tasksOf(LiveData<?> data) {
        return (LiveData<List<TaskAndCategory>>) data;
    }

    private static List<String> shown(List<TaskAndCategory> tasks) {
        List<String> shown = new ArrayList<>();
        for (TaskAndCategory task : tasks) {
            // For example "later Plan " followed by now + HOUR, or "plain Do Now -" when there is
            // no reminder.
            shown.add(task.task.name + " " + task.category.name + " " + (task.reminder == null ? "-" : "" + task.reminder.dateTime));
        }
        return shown;
    }

    /** A count as the analysis screen reads it, observed on tasks. */
    @SuppressWarnings("unchecked")
    private static LiveData<Object> counted(TaskDao dao, String sql, int kind) {
        // The flow re-runs the query whenever Room invalidates tasks. asLiveData collects it only
        // while the LiveData is observed.
        return (LiveData<Object>) (LiveData<?>) FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(
                dao.database, false, new String[]{"tasks"}, new ListQueryCallable(dao, RoomSQLiteQuery.acquire(sql, 0), kind)));
    }

    /** The tasks whose reminder is before or after now, as the alarms screens read them. */
    @SuppressWarnings("unchecked")
    private static LiveData<List<TaskAndCategory>> alarms(TaskDao dao, String comparison, int kind) {
        // The comparison is spliced into the SQL text. Observing categories, reminders and tasks
        // makes a change to any of them re-run the query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        select t.* from \n        tasks t \n        inner join \n        reminders r on r.task_id = t.id\n        where \n        r.date_time "
                + comparison + " (strftime('%s', 'now') * 1000)\n        order by r.date_time asc\n    ", 0);
        return (LiveData<List<TaskAndCategory>>) (LiveData<?>) FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(
                dao.database, true, new String[]{"categories", "reminders", "tasks"}, new ListQueryCallable(dao, query, kind)));
    }

    private static TaskList byName(List<ListWithTasks> lists, String name) {
        for (ListWithTasks list : lists) {
            if (list.list.name.equals(name)) {
                return list.list;
            }
        }
        // With no match the AssertionError fails the test, naming the list.
        throw new AssertionError("no list " + name);
    }

    private static List<String> names(List<ListWithTasks> lists) {
        List<String> names = new ArrayList<>();
        for (ListWithTasks list : lists) {
            List<String> tasks = new ArrayList<>();
            for (Object task : list.tasks) {
                tasks.add(((Task) task).name);
            }
            // Each entry is name, pinned slot and task names, for example "C2 [milk]".
            names.add(list.list.name + list.list.pinned + " " + tasks);
        }
        return names;
    }

    /** A lists query as the list screens build it, observed on tasks and task_lists. */
    @SuppressWarnings("unchecked")
    private static LiveData<List<ListWithTasks>> lists(TaskListDao dao, String sql, int kind, long... args) {
        // Binds each long by position from 1, so the SQL must hold as many ? as there are
        // arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindLong(i + 1, args[i]);
        }
        return (LiveData<List<ListWithTasks>>) (LiveData<?>) FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(
                (ListDatabase_Impl) dao.database, true, new String[]{"tasks", "task_lists"}, new QueryCallable(dao, query, kind)));
    }

    /** The categories that tasks are filed under are seeded in the background at first start. */
    private void seeded() {
        // Tasks are shown with their category's name, so the tests wait for all six rows first.
        waitFor("the seeded categories", () -> count("select count(*) from categories") == 6);
    }

    private int count(String sql) {
        ListDatabase db = database();
        // Returns the first column of the first row, and the try block closes the cursor.
        return await((s, c) -> CoroutinesRoom.execute(db, false, () -> {
            try (android.database.Cursor cursor = db.query(sql, null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }, c));
    }


    private static <T> T first(kotlinx.coroutines.flow.Flow<T> flow) {
        // Returns the flow's first value even when it is null, unlike DaoTest.first on LiveData,
        // which waits for a non-null value.
        return await((s, c) -> FlowKt.first(flow, c));
    }
}
