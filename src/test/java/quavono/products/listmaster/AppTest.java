/*
 * Shared harness for the app tests. Before each test it records exceptions that reach no caller on
 * the test thread and routes Room's disk-IO work through a counted thread pool. After each test it
 * ends the activity, cancels the Application's coroutine scope, waits until the count falls to
 * zero, then closes and clears the database singleton. Subclasses call launch first, then poll
 * conditions with waitFor while the main looper is idled. The other helpers seed rows with plain
 * SQL, read query results and inspect the view tree for visible texts, the current nav fragment
 * and Coil's final image.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import coil.drawable.CrossfadeDrawable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.reminders.repo.ReminderScheduler;
import quavono.products.listmaster.data.databases.ListDatabase;

/**
 * Base of the tests that run the app as Android starts it: the Application from the manifest,
 * then the launcher activity. Room and the coroutines work on real background threads, so the
 * tests wait for their results while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    protected static final long HOUR = 3_600_000L;

    /**
     * Set by launch; it stays null in a test that never launched, and closeAppState checks for
     * that.
     */
    private ActivityController<MainActivity> launched;

    /** What was thrown on the main thread and reached no caller: on a device, the app's crash. */
    private final List<Throwable> crashes = new ArrayList<>();

    /** Room's background work (queries, transactions, flows) and how much of it has not ended. */
    private static final ExecutorService ROOM_WORK = Executors.newFixedThreadPool(4);
    /**
     * Static like the pool, because Room work started in one test may still run when the next test
     * begins.
     */
    private static final AtomicInteger roomWorkLeft = new AtomicInteger();

    @Before
    public void recordCrashesAndRoomWork() {
        // The handler is set on the test's own thread, which Robolectric runs as the main thread.
        Thread.currentThread().setUncaughtExceptionHandler((thread, thrown) -> crashes.add(thrown));
        // Only disk-IO work is redirected; main-thread posting keeps DefaultTaskExecutor's
        // behaviour.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                // The count rises before the task is queued, so a waiter never sees zero between
                // submitting and starting.
                roomWorkLeft.incrementAndGet();
                ROOM_WORK.execute(() -> {
                    try {
                        runnable.run();
                    } finally {
                        // Decremented in finally, so a query that throws still lets the count
                        // reach zero.
                        roomWorkLeft.decrementAndGet();
                    }
                });
            }
        });
    }

    /**
     * Ends the launched activity while its Application still exists (a frame it left pending would
     * run when the next test starts), and the Application's own coroutines (its start-up work
     * would otherwise build a database on this Application during the next test). The database
     * singleton outlives each test's Application in the shared JVM: once Room's work has ended,
     * close it and let the next test's start build its own. An exception that reached no caller on
     * the main thread fails the test.
     */
    @After
    public void closeAppState() {
        // Lifecycle order is pause, stop, then destroy; an activity that is already finishing is
        // only destroyed.
        if (launched != null && !launched.get().isDestroyed()) {
            if (!launched.get().isFinishing()) {
                launched.pause().stop();
            }
            launched.destroy();
        }
        // Runs what the destroy posted to the main looper while this test's Application still
        // exists.
        idle();
        Job work = JobKt.getJob(app().appScope.getCoroutineContext());
        // cancelAndJoin returns only after every child coroutine of the scope has ended.
        await((scope, c) -> JobKt.cancelAndJoin(work, c));
        // A query still running when the database closes would reopen it, or end a transaction
        // that the close already ended.
        waitFor("Room's work", () -> roomWorkLeft.get() == 0);
        ListDatabase open = ListDatabase.instance;
        if (open != null) {
            open.close();
            // Clearing the field makes the next test's start build a new database on its own
            // Application.
            ListDatabase.instance = null;
        }
        // Comparing with an empty list makes a failure print the exceptions themselves.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    protected ListMasterApplication app() {
        return (ListMasterApplication) RuntimeEnvironment.getApplication();
    }

    protected ListDatabase database() {
        // This is the database the app itself reads and writes, so seeded rows reach its screens.
        return (ListDatabase) app().storeLazy.getValue();
    }

    protected ReminderScheduler repository() {
        return app().getRepository();
    }

    /** Starts the launcher activity and lets its first screen load. */
    protected MainActivity launch() {
        // setup runs the activity through create, start, resume and becoming visible.
        launched = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return launched.get();
    }

    /** Runs a suspending call to its end, as the jobs do. */
    @SuppressWarnings("unchecked")
    protected static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            // runBlocking holds the test thread, which is also the main looper's thread, so the
            // call must not wait on work posted to the main looper.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until nothing is left to do now. */
    protected static void idle() {
        // Runs only the tasks that are due now; delayed messages wait until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds: a loaded machine can stall the background threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Deadline of ten seconds of wall-clock time from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before every check, so results posted from background threads
            // are applied before the condition is read.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that holds just as time
            // runs out still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // A short sleep gives the background threads time to progress between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a task of the first seeded category in a new list, with a reminder at the time. */
    protected int addTaskWithReminder(String name, long reminderTime) {
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        // Start-up seeds the categories off the main thread, so inserting before they exist would
        // find no category id.
        waitFor("seeded categories", () -> count(db, "select count(*) from categories") > 0);
        // Every call creates its own list; the next insert picks it up as the row with the highest
        // id.
        db.execSQL("insert into task_lists (name, date_time, is_date_list, completed, pinned) values (?, ?, 0, 0, 0)",
                new Object[]{"List", System.currentTimeMillis()});
        // The task goes into that newest list and into the category with the lowest id, which the
        // tests treat as the first seeded category.
        db.execSQL("insert into tasks (list_id, name, date_time, ticked, category_id) values ((select max(id) from task_lists), ?, ?, 0, (select min(id) from categories))",
                new Object[]{name, System.currentTimeMillis()});
        // count returns the first column, here the highest task id, which is the task just
        // inserted.
        int taskId = count(db, "select max(id) from tasks");
        db.execSQL("insert into reminders (task_id, date_time) values (?, ?)", new Object[]{taskId, reminderTime});
        // The screens watch these tables through Room's invalidation tracker.
        database().getInvalidationTracker().refreshVersionsAsync();
        return taskId;
    }

    /** The first column of the first row of the query. */
    protected static int count(SupportSQLiteDatabase db, String sql) {
        // Despite its name it returns whatever value the first column holds, such as an id or the
        // ticked flag.
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The drawable resource that Coil finally showed in the view, 0 while none. */
    protected static int loadedImage(ImageView view) {
        // Only a CrossfadeDrawable counts as loaded, and its end drawable is the final image; any
        // other drawable in the view yields 0.
        Drawable image = view.getDrawable() instanceof CrossfadeDrawable ? ((CrossfadeDrawable) view.getDrawable()).getEnd() : null;
        // Robolectric's drawable shadow records which resource id the drawable was created from.
        return image == null ? 0 : shadowOf(image).getCreatedFromResId();
    }

    /** The fragment that the nav host shows now. */
    protected static Fragment currentScreen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView);
        // The nav host's primary navigation fragment is the one shown for the current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens a destination of the navigation graph and waits until its fragment is resumed. */
    protected static Fragment open(MainActivity activity, int destination) {
        // Also waits for the destination id, since the previous screen may still be the resumed
        // primary fragment right after navigate.
        activity.navController.navigate(destination);
        waitFor("screen " + destination, () -> currentScreen(activity) != null && currentScreen(activity).isResumed()
                && activity.navController.getCurrentDestination().getId() == destination);
        return currentScreen(activity);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree; the rest is walked depth-first,
        // parent before children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
