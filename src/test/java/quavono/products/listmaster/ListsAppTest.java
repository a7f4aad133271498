/*
 * Gives the list tests a shared way to create data and to find views. storeList and storeTask
 * write through the app's view models, then poll the database with queryInt until the row appears,
 * so callers can use the returned id or the stored task at once. child, row and names walk only
 * the RecyclerView's attached children, so they see rows that have views, not every adapter item.
 * sheet and row throw AssertionError when nothing matches, while child returns null so that it can
 * serve as a waitFor condition.
 */
package quavono.products.listmaster;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import app.alarms.ui.TaskHolder;
import app.reminders.flow.TaskListViewModel;
import app.reminders.flow.TaskViewModel;
import app.tasks.Task;
import app.tasks.TaskList;

/** The list tests' common steps: store lists and tasks through the app's view models, read them back, find rows and sheets. */
public abstract class ListsAppTest extends AppTest {

    /** Stores a list as the new-list form does (TaskListViewModel.insertTaskList) and returns its id. */
    protected int storeList(String name, boolean dateList, boolean completed, int pinned) {
        // The id 0 marks a new list. The stored id is read back by name, so with two lists of the
        // same name the query returns whichever row comes first.
        new TaskListViewModel(repository()).insertTaskList(new TaskList(0, name, System.currentTimeMillis(), dateList, completed, pinned));
        // queryInt gives -1 while no row matches, so the condition holds only once the insert is
        // stored.
        waitFor("list " + name, () -> queryInt("select id from task_lists where name = ?", name) > 0);
        return queryInt("select id from task_lists where name = ?", name);
    }

    /** Stores a task of the list in category 1, as the tick list's add does (TaskViewModel.updateTask). */
    protected void storeTask(int listId, String name, boolean ticked) {
        // The task goes into category 1, so that category must exist before the write.
        waitFor("the built-in categories", () -> queryInt("select count(*) from categories where id = ?", 1) == 1);
        new TaskViewModel(repository()).updateTask(null, new Task(0, listId, name, System.currentTimeMillis(), ticked, 1));
        // Tasks are found by name alone, so within a test the names must differ for this wait to
        // mean the new task.
        waitFor("task " + name, () -> queryInt("select id from tasks where name = ?", name) > 0);
    }

    /**
     * Runs one query with one bound argument and returns the first column of the first row, or -1
     * when there is no row. A count(*) query always yields a row, so -1 means "not found" only for
     * plain selects.
     */
    protected int queryInt(String sql, Object arg) {
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query(sql, new Object[]{arg})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    /** Lets the main looper's clock run on, for animations. */
    protected static void advance(long millis) {
        // idleFor runs every main-looper task that falls due within the given time, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown fragment of the given class among the fragments of the manager that holds the screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T sheet(Fragment screen, Class<T> type) {
        // Searches the manager that holds the screen, not the screen's own child manager. It
        // returns the first fragment of the class and does not check whether it is visible.
        for (Fragment fragment : screen.getParentFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list's card or row whose texts hold the text, or null. */
    protected static View child(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts returns a list, so contains matches a whole text exactly, not part of one.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The task row with the name. */
    protected static TaskHolder row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TaskHolder, so row and names only suit lists whose rows are
            // task rows.
            TaskHolder holder = (TaskHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.titleView.getText().toString().equals(name)) {
                return holder;
            }
        }
        // The failure message lists the names that were present.
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /** The names of the task rows, in order. */
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TaskHolder) list.getChildViewHolder(list.getChildAt(i))).titleView.getText().toString());
        }
        return names;
    }
}
