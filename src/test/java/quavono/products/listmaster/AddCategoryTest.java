/*
 * Adds categories through the categories screen's add button as a user would. The image is picked
 * by answering the ACTION_GET_CONTENT request with a file Uri through Robolectric, the name is
 * typed and save is tapped. The tests then read the categories table directly. They check the
 * stored priority and the image copy, and that incomplete input stores nothing and shows a toast.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import quavono.products.listmaster.fragments.lists.days.DaysFragment;

import quavono.products.listmaster.fragments.AddNewCategoryFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;
import quavono.products.listmaster.fragments.lists.days.DaysFragmentTickList;
import quavono.products.listmaster.fragments.today.TodayFragment;

public class AddCategoryTest extends CategoryAppTest {

    /**
     * Waits until the add screen is resumed, so its views can be used.
     */
    private AddNewCategoryFragment openAddCategory(MainActivity activity) {
        activity.bottomNavigationView.findViewById(R.id.categoriesFragment).performClick();
        waitFor("categories screen", () -> currentScreen(activity) instanceof CategoriesFragment);
        currentScreen(activity).requireView().findViewById(R.id.add_category_fab).performClick();
        waitFor("add category", () -> currentScreen(activity) instanceof AddNewCategoryFragment
                && currentScreen(activity).isResumed());
        return (AddNewCategoryFragment) currentScreen(activity);
    }

    /** Taps the image button and answers the system picker with the file. */
    private static void pickImage(MainActivity activity, AddNewCategoryFragment screen, String fileUri) {
        // The button must start a get-content request for any image type. The result carries the
        // file Uri, and idle lets the screen handle it before the caller goes on.
        screen.requireView().findViewById(R.id.pick_image_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(fileUri)));
        idle();
    }

    @Test
    public void storesThePickedImageCopyAndTheNameAfterTheOtherCategories() throws Exception {
        MainActivity activity = launchWithCategories();
        AddNewCategoryFragment screen = openAddCategory(activity);
        pickImage(activity, screen, imageFile("garden.png"));
        ((EditText) screen.requireView().findViewById(R.id.category_name_input)).setText("Garden");
        screen.requireView().findViewById(R.id.save_button).performClick();
        waitFor("back on categories", () -> currentScreen(activity) instanceof CategoriesFragment);
        waitFor("Garden stored", () -> categoryId("Garden") > 0);
        // With the six seeded categories present, the new one takes priority 7, after them.
        assertEquals(7, queryInt("select priority from categories where name = ?", "Garden"));
        // The image is copied into the app's files directory as garden.png, and img_url holds the
        // copy's file Uri rather than the picked one. The copied bytes must match PNG.
        File copy = new File(app().getFilesDir(), "garden.png");
        assertEquals(Uri.fromFile(copy).toString(), queryStrings("select img_url from categories where name = ?", "Garden").get(0));
        assertArrayEquals(PNG, Files.readAllBytes(copy.toPath()));
    }

    /**
     * A name without an image and an image without a name are both refused with the same toast,
     * and the six categories stay.
     */
    @Test
    public void withoutANameOrAnImageNothingIsStored() throws Exception {
        MainActivity activity = launchWithCategories();
        AddNewCategoryFragment screen = openAddCategory(activity);
        EditText name = screen.requireView().findViewById(R.id.category_name_input);
        name.setText("Garden");
        screen.requireView().findViewById(R.id.save_button).performClick();
        assertEquals("Add Image and Category Name", ShadowToast.getTextOfLatestToast());
        // Cleared so the second check cannot pass on the first toast.
        ShadowToast.reset();
        name.setText("");
        pickImage(activity, screen, imageFile("garden.png"));
        screen.requireView().findViewById(R.id.save_button).performClick();
        assertEquals("Add Image and Category Name", ShadowToast.getTextOfLatestToast());
        // The screen stays open after a refused save.
        assertTrue(currentScreen(activity) instanceof AddNewCategoryFragment);
        assertEquals(6, queryInt("select count(*) from categories", null));
    }

    @Test
    public void aCancelledPickerLeavesNoImageAndBackReturns() {
        MainActivity activity = launchWithCategories();
        AddNewCategoryFragment screen = openAddCategory(activity);
        screen.requireView().findViewById(R.id.pick_image_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        idle();
        ((EditText) screen.requireView().findViewById(R.id.category_name_input)).setText("Garden");
        screen.requireView().findViewById(R.id.save_button).performClick();
        assertEquals("Add Image and Category Name", ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor("back on categories", () -> currentScreen(activity) instanceof CategoriesFragment);
        assertEquals(6, queryInt("select count(*) from categories", null));
    }

    // With every category gone while one is selected, Today, a day's tick list and this screen stay up,
    // and the next category comes first.
    @Test
    public void withNoCategoryLeftTheScreensStayAndANewOneComesFirst() throws Exception {
        MainActivity activity = launchWithCategories();
        TodayFragment today = (TodayFragment) currentScreen(activity);
        // Waits until Today's categories have loaded, so one is selected before all of them are
        // deleted.
        waitFor("a category selected", () -> today.getCategoryViewModel().categories.getValue() != null);
        // These are the six seeded categories, so none remains afterwards.
        for (String name : Arrays.asList("Do Now", "Plan", "Delegate", "Task", "Shopping", "Do Not")) {
            deleteCategory(name);
        }
        waitFor("no category on Today", () -> today.categoryAdapter.getItemCount() == 0);
        // open switches to the Days screen, whose first card is today's.
        RecyclerView days = ((DaysFragment) open(activity, R.id.navigation_days)).binding.recyclerView;
        waitFor("today's card", () -> days.getChildCount() > 0);
        days.getChildAt(0).performClick();
        waitFor("the day's tick list", () -> currentScreen(activity) instanceof DaysFragmentTickList && currentScreen(activity).isResumed());
        waitFor("no category there", () -> ((DaysFragmentTickList) currentScreen(activity)).categoryAdapter.getItemCount() == 0);

        AddNewCategoryFragment screen = openAddCategory(activity);
        pickImage(activity, screen, imageFile("garden.png"));
        ((EditText) screen.requireView().findViewById(R.id.category_name_input)).setText("Garden");
        screen.requireView().findViewById(R.id.save_button).performClick();
        waitFor("Garden stored", () -> categoryId("Garden") > 0);
        // With no categories left, the new one takes priority 1.
        assertEquals(1, queryInt("select priority from categories where name = ?", "Garden"));
    }
}
