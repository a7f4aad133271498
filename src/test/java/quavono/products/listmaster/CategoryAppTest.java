/*
 * Shared helpers for the category tests. They launch the app, seed categories, tasks and reminders
 * through the same repository calls the screens use, and read the results back with raw SQL.
 * launchWithCategories must run first. The store helpers wait for today's list, and the category
 * lookups assume the six built-in categories are already stored. Every write goes through await on
 * a repository call, and every read goes through queryInt or queryStrings on database(), so tests
 * see exactly what the app stored.
 */
package quavono.products.listmaster;

import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;

/** The categories tests' common steps: store categories and tasks through the app's DAOs, read them back. */
public abstract class CategoryAppTest extends AppTest {

    /** A 1x1 PNG, written by the tests as the category images. */
    static final byte[] PNG = {
        (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6,
        0, 0, 0, 0x1f, 0x15, (byte) 0xc4, (byte) 0x89, 0, 0, 0, 13, 'I', 'D', 'A', 'T', 0x78, (byte) 0x9c, 0x63,
        (byte) 0xf8, (byte) 0xcf, (byte) 0xc0, (byte) 0xf0, 0x1f, 0, 5, 0, 1, (byte) 0xff, (byte) 0x89, (byte) 0x99,
        0x3d, 0x1d, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 0x42, 0x60, (byte) 0x82};

    /** Writes the PNG into the app's cache directory and returns its file uri. */
    protected String imageFile(String name) throws IOException {
        // The file goes in the cache directory. EditCategoryTest later expects the app to copy it
        // into the files directory under the same name.
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        return android.net.Uri.fromFile(file).toString();
    }

    /** Starts the app and waits for the six built-in categories it stores on its first run. */
    protected MainActivity launchWithCategories() {
        MainActivity activity = launch();
        // Polls until the first-run seeding has stored six categories; before that, categoryId and
        // the store helpers would find nothing.
        waitFor("built-in categories", () -> queryInt("select count(*) from categories", null) == 6);
        return activity;
    }

    /**
     * Returns -1 through queryInt when no category has the name, which tests use to see that a
     * category was deleted.
     */
    protected int categoryId(String name) {
        return queryInt("select id from categories where name = ?", name);
    }

    /** Stores an open task of today's list in the category (the repository's path for a task without reminder). */
    protected int storeTask(String name, int categoryId) {
        return storeTask(name, categoryId, false);
    }

    protected int storeTask(String name, int categoryId, boolean ticked) {
        // Waits for a task list row first, because min(id) over an empty table gives no usable
        // list id.
        waitFor("today's list", () -> queryInt("select count(*) from task_lists", null) > 0);
        int listId = queryInt("select min(id) from task_lists", null);
        await((scope, c) -> repository().rescheduleTask(new Task(0, listId, name, System.currentTimeMillis(), ticked, categoryId), null, c));
        // max(id) picks the newest task with that name, so a repeated name resolves to the task
        // just stored.
        return queryInt("select max(id) from tasks where name = ?", name);
    }

    /** Stores an open task of today's list with a reminder an hour ahead; the repository schedules its alarm. */
    protected int storeTaskWithReminder(String name, int categoryId) {
        waitFor("today's list", () -> queryInt("select count(*) from task_lists", null) > 0);
        int listId = queryInt("select min(id) from task_lists", null);
        // One hour ahead, so the reminder lies in the future when its alarm is scheduled.
        long time = System.currentTimeMillis() + HOUR;
        await((scope, c) -> repository().rescheduleTask(new Task(listId, categoryId, time, name), new Reminder(0, time, null, null), c));
        return queryInt("select max(id) from tasks where name = ?", name);
    }

    /** Deletes the category as the app does (the repository cancels its alarms, then deletes it). */
    protected void deleteCategory(String name) {
        int id = categoryId(name);
        await((scope, c) -> repository().rescheduleCategory(new Category(id, 0, name, ""), c));
    }

    protected int queryInt(String sql, Object arg) {
        try (Cursor cursor = database().query(sql, arg == null ? new Object[0] : new Object[]{arg})) {
            // A query with no row yields -1. count(*) always yields a row, so -1 only comes from
            // lookups such as categoryId.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    protected List<String> queryStrings(String sql, Object arg) {
        List<String> values = new ArrayList<>();
        // A null argument binds no parameters; any other value binds to the single ? placeholder.
        try (Cursor cursor = database().query(sql, arg == null ? new Object[0] : new Object[]{arg})) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
