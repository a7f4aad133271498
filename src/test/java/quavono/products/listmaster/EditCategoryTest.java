/*
 * Drives the edit-category screen reached from a category's tick list. It covers renaming, picking
 * a new image, refusing an empty name, deleting a category with its tasks and alarms, and refusing
 * to delete the last category. openEdit walks from Categories to a card, then to its tick list and
 * the edit menu item. It waits until the screen holds the loaded category before any test touches
 * the inputs. Results are checked in the categories, tasks and reminders tables, in the scheduled
 * alarms, in toasts and in which screen is current.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quavono.products.listmaster.fragments.EditCategoryFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

public class EditCategoryTest extends CategoryAppTest {

    /** Categories screen, the card at the position, then its tick list's edit item. */
    private EditCategoryFragment openEdit(MainActivity activity, int card) {
        activity.bottomNavigationView.findViewById(R.id.categoriesFragment).performClick();
        waitFor("categories screen", () -> currentScreen(activity) instanceof CategoriesFragment);
        RecyclerView cards = currentScreen(activity).requireView().findViewById(R.id.list_recycler_view);
        waitFor("cards", () -> cards.getChildCount() > card);
        cards.getChildAt(card).performClick();
        waitFor("tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment && currentScreen(activity).isResumed());
        ((Toolbar) currentScreen(activity).requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.edit_category, 0);
        waitFor("edit category", () -> currentScreen(activity) instanceof EditCategoryFragment && currentScreen(activity).isResumed());
        EditCategoryFragment screen = (EditCategoryFragment) currentScreen(activity);
        // Both fields are set only once the category has loaded; the tests type into the inputs
        // after that.
        waitFor("category loaded", () -> screen.pendingCategory != null && screen.sortOrder > 0);
        return screen;
    }

    private static void confirmTrash(EditCategoryFragment screen) {
        ((Toolbar) screen.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.nav_trash, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void changesTheNameAndTheImage() throws Exception {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        EditCategoryFragment screen = openEdit(activity, 1);
        EditText name = screen.requireView().findViewById(R.id.category_name_input);
        assertEquals("Plan", name.getText().toString());
        screen.requireView().findViewById(R.id.pick_image_button).performClick();
        // The image button starts a picker for a result with ACTION_GET_CONTENT. The test answers
        // it with the file uri of a PNG written to the cache.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(imageFile("ideas.png"))));
        idle();
        name.setText("Ideas");
        screen.requireView().findViewById(R.id.save_button).performClick();
        waitFor("back on the tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment);
        waitFor("renamed", () -> "Ideas".equals(queryStrings("select name from categories where id = ?", plan).get(0)));
        // Saving is expected to copy the picked image into the files directory under its own name
        // and to store that copy's uri as img_url.
        File copy = new File(app().getFilesDir(), "ideas.png");
        waitFor("new image", () -> Uri.fromFile(copy).toString().equals(queryStrings("select img_url from categories where id = ?", plan).get(0)));
        assertArrayEquals(PNG, Files.readAllBytes(copy.toPath()));
        // Editing keeps Plan's priority of 2 and adds no category, so the total stays at six.
        assertEquals(2, queryInt("select priority from categories where id = ?", plan));
        assertEquals(6, queryInt("select count(*) from categories", null));
    }

    @Test
    public void trashDeletesTheCategoryWithItsTasksAndCancelsTheirAlarms() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        storeTaskWithReminder("Call", plan);
        storeTask("Write", plan);
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Only Call has a reminder, so one alarm is scheduled before the delete.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        EditCategoryFragment screen = openEdit(activity, 1);
        confirmTrash(screen);
        // categoryId returns -1 once no row has the name.
        waitFor("category deleted", () -> categoryId("Plan") == -1);
        assertEquals(0, queryInt("select count(*) from tasks where category_id = ?", plan));
        assertEquals(0, queryInt("select count(*) from reminders", null));
        // Deleting removes the category's tasks, every reminder and the one alarm.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        waitFor("back on categories", () -> currentScreen(activity) instanceof CategoriesFragment);
    }

    @Test
    public void theLastCategoryCannotBeDeleted() {
        MainActivity activity = launchWithCategories();
        // Deletes these categories through the repository rather than the screen, leaving card 0
        // as the one to edit.
        for (String name : Arrays.asList("Plan", "Delegate", "Task", "Shopping", "Do Not")) {
            deleteCategory(name);
        }
        EditCategoryFragment screen = openEdit(activity, 0);
        confirmTrash(screen);
        // Trying to delete the only category shows this toast, keeps the row and stays on the edit
        // screen.
        assertEquals("Can't Delete All Categories", ShadowToast.getTextOfLatestToast());
        assertEquals(1, queryInt("select count(*) from categories", null));
        assertTrue(currentScreen(activity) instanceof EditCategoryFragment);
    }

    @Test
    public void renamingAloneKeepsTheImageAndAnEmptyNameIsRefused() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        EditCategoryFragment screen = openEdit(activity, 1);
        EditText name = screen.requireView().findViewById(R.id.category_name_input);
        name.setText("");
        screen.requireView().findViewById(R.id.save_button).performClick();
        // An empty name is refused with a toast, and the screen stays open.
        assertEquals("Add Image and Category Name", ShadowToast.getTextOfLatestToast());
        assertTrue(currentScreen(activity) instanceof EditCategoryFragment);
        name.setText("Later");
        screen.requireView().findViewById(R.id.save_button).performClick();
        waitFor("renamed", () -> "Later".equals(queryStrings("select name from categories where id = ?", plan).get(0)));
        // Saving without picking an image keeps the built-in drawable's resource uri.
        assertEquals("android.resource://quavono.products.listmaster/drawable/plan",
                queryStrings("select img_url from categories where id = ?", plan).get(0));
        // The priority is kept at 2.
        assertEquals(2, queryInt("select priority from categories where id = ?", plan));
    }
}
