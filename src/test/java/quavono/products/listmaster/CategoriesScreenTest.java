package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;

import quavono.products.listmaster.fragments.categories.CategoriesFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

public class CategoriesScreenTest extends CategoryAppTest {

    private RecyclerView openCategories(MainActivity activity) {
        activity.bottomNavigationView.findViewById(R.id.categoriesFragment).performClick();
        waitFor("categories screen", () -> currentScreen(activity) instanceof CategoriesFragment);
        RecyclerView cards = currentScreen(activity).requireView().findViewById(R.id.list_recycler_view);
        waitFor("cards", () -> cards.getAdapter().getItemCount() == 6 && cards.getChildCount() > 1);
        return cards;
    }

    @Test
    public void showsOneCardPerCategoryAndOpensItsTickList() {
        MainActivity activity = launchWithCategories();
        int plan = categoryId("Plan");
        storeTask("Sweep", plan);
        storeTask("Cook", plan);
        RecyclerView cards = openCategories(activity);
        assertEquals(Arrays.asList("Do Now"), texts(cards.getChildAt(0)));
        View planCard = cards.getChildAt(1);
        assertEquals(Arrays.asList("Plan", "1.", "Sweep", "2.", "Cook"), texts(planCard));
        ImageView image = planCard.findViewById(R.id.category_img);
        waitFor("image", () -> image.getDrawable() != null);
        for (int k = 0; k < 50; k++) { idle(); try { Thread.sleep(20); } catch (InterruptedException e) {} }
        System.out.println("DBG " + image.getDrawable() + " " + image.getDrawable().getIntrinsicWidth()+ " " + org.robolectric.Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
        planCard.performClick();
        waitFor("tick list", () -> currentScreen(activity) instanceof CategoryTickListFragment);
        assertEquals(plan, ((CategoryTickListFragment) currentScreen(activity)).listId);
    }
}
