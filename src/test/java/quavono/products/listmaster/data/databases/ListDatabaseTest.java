/*
 * Checks the Room database that DependencyFactory builds by running raw SQL on the database's
 * query executor and reading the first column of each row as a string. The first test checks the
 * file name, version 7, the four app tables, the schema and the six seeded categories. It also
 * checks that reopening the file seeds nothing more, even after the application's coroutines
 * finish, and that deleting a category cascades to its tasks and reminders. The second test checks
 * that the MIGRATION_n_n+1 fields exist for versions 1 to 6 and that a version 3 file fails to
 * open with a stated message. Each reopen first closes the old database and sets
 * ListDatabase.instance to null.
 */
package quavono.products.listmaster.data.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

import app.compat2.CompatWrapper;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import app.listeners.DependencyFactory;
import quavono.products.listmaster.AppTest;

/** The app's database as DependencyFactory builds it: its file, schema, seed and migrations. */
public class ListDatabaseTest extends AppTest {

    @Test
    public void createsVersion7WithItsTablesForeignKeysAndSixCategoriesOnce() throws Exception {
        ListDatabase db = database();
        // Every later assertion assumes the seed is complete, so the test first waits for six
        // category rows.
        waitFor("the seeded categories", () -> rows(db, "select name from categories").size() == 6);
        SupportSQLiteDatabase sql = onDb(db, () -> db.getOpenHelper().getWritableDatabase());
        assertTrue(app().getDatabasePath("item_database").exists());
        assertEquals(7, sql.getVersion());
        // The filter drops SQLite's internal tables and the Android and Room bookkeeping tables,
        // which leaves only the app's tables in name order.
        assertEquals(Arrays.asList("categories", "reminders", "task_lists", "tasks"), rows(db,
                "select name from sqlite_master where type = 'table' and name not like 'sqlite%' and name not in ('android_metadata', 'room_master_table') order by name"));
        assertTrue(onDb(db, () -> CompatWrapper.Companion.validateSchema(sql)).isValid);
        List<String> seeded = Arrays.asList(
                "1 Do Now android.resource://quavono.products.listmaster/drawable/doit",
                "2 Plan android.resource://quavono.products.listmaster/drawable/plan",
                "3 Delegate android.resource://quavono.products.listmaster/drawable/delegate",
                "4 Task android.resource://quavono.products.listmaster/drawable/task",
                "5 Shopping android.resource://quavono.products.listmaster/drawable/shopping",
                "6 Do Not android.resource://quavono.products.listmaster/drawable/donot");
        String categories = "select priority || ' ' || name || ' ' || img_url from categories order by priority";
        assertEquals(seeded, rows(db, categories));

        // Opening the same file again (the next start of the app) seeds nothing more.
        db.close();
        ListDatabase.instance = null;
        // The categories are read both right after this call and after finishAppWork, so a second
        // seed still running in the background would show up as extra rows.
        ListDatabase reopened = (ListDatabase) new DependencyFactory(app(), 0).invoke();
        assertEquals(seeded, rows(reopened, categories));
        finishAppWork();
        assertEquals(seeded, rows(reopened, categories));

        // Foreign keys are on: a category's tasks and their reminders go with it.
        onDb(reopened, () -> {
            SupportSQLiteDatabase writable = reopened.getOpenHelper().getWritableDatabase();
            // Rows go in parent first (list, then a task in category 6, then a reminder for task
            // 1), so each foreign key points at an existing row; deleting category 6 must then
            // remove task 1 and, through it, its reminder.
            writable.execSQL("insert into task_lists (id, name, date_time, is_date_list, completed, pinned) values (1, 'l', 0, 0, 0, 1)");
            writable.execSQL("insert into tasks (id, list_id, name, date_time, ticked, category_id) values (1, 1, 't', 0, 0, 6)");
            writable.execSQL("insert into reminders (task_id, date_time) values (1, 0)");
            writable.execSQL("delete from categories where id = 6");
            return null;
        });
        // Both counts are joined into one column for rows(); "0 0" means neither the task nor the
        // reminder is left.
        assertEquals(Arrays.asList("0 0"), rows(reopened, "select (select count(*) from tasks) || ' ' || (select count(*) from reminders)"));
        reopened.close();
    }

    @Test
    public void anOlderFileMeetsTheMigrationChainFromItsVersion() throws Exception {
        // Each step from 1 to 6 must be a public static Migration field named MIGRATION_from_to;
        // getField throws if one is absent or not public, which fails the test.
        for (int from = 1; from < 7; from++) {
            Migration migration = (Migration) ListDatabase.class.getField("MIGRATION_" + from + "_" + (from + 1)).get(null);
            assertEquals(from, migration.startVersion);
            assertEquals(from + 1, migration.endVersion);
        }
        // A current database is created and seeded first, then closed and its file deleted, so the
        // version 3 file below is built from nothing.
        ListDatabase current = database();
        waitFor("the seeded categories", () -> rows(current, "select name from categories").size() == 6);
        current.close();
        ListDatabase.instance = null;
        app().deleteDatabase("item_database");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("item_database"), null);
        // An empty file stamped as version 3 is enough for Room to see an older version and look
        // for migrations starting at 3.
        old.setVersion(3);
        old.close();

        ListDatabase db = (ListDatabase) new DependencyFactory(app(), 0).invoke();
        try {
            // The failure happens on the query thread, so it arrives wrapped in an
            // ExecutionException, and the message is checked on its cause.
            onDb(db, () -> db.getOpenHelper().getWritableDatabase());
            fail("a version 3 file opened without its migrations");
        } catch (ExecutionException e) {
            // Room runs MIGRATION_3_4 first: its schemas are not in the code, so it stops there.
            assertEquals("No migration from schema version 3 to 4: the schema of version 3 is not in the code",
                    e.getCause().getMessage());
        }
    }

    /** Runs database work on the database's own query thread, as Room wants it off the main thread. */
    private static <T> T onDb(ListDatabase db, Callable<T> work) throws ExecutionException, InterruptedException {
        // A Supplier cannot throw checked exceptions, so those are wrapped in a RuntimeException.
        // get() then rethrows any failure as an ExecutionException whose cause is the original
        // runtime exception or that wrapper.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return work.call();
            } catch (RuntimeException e) {
                // Runtime exceptions are passed on unwrapped, so the caller sees the original one
                // as the cause.
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, db.getQueryExecutor()).get();
    }

    /** Waits for the coroutines that the application started (the seed among them) to end. */
    private void finishAppWork() {
        // The children are copied to a list first and only those are joined, so a coroutine
        // started while they are being joined is not waited for.
        for (Job child : SequencesKt.toList(JobKt.getJob(app().appScope.getCoroutineContext()).getChildren())) {
            await((scope, cont) -> child.join(cont));
        }
    }

    private static List<String> rows(ListDatabase db, String sql) {
        try {
            return onDb(db, () -> {
                List<String> rows = new ArrayList<>();
                try (Cursor cursor = db.query(sql, null)) {
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, so every query here must put what it compares in
                        // its first column.
                        rows.add(cursor.getString(0));
                    }
                }
                return rows;
            });
        } catch (Exception e) {
            // Any failure, including an SQL error, becomes an AssertionError, so rows() declares
            // no checked exceptions and can be called directly from lambdas and assertions.
            throw new AssertionError(e);
        }
    }
}
