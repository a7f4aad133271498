/*
 * Packs one of two no-argument click actions into a single Function0, chosen by kind, which each
 * constructor fixes. Kind 0 navigates from a CategoriesFragment to the category screen, passing
 * the category id in a bundle. Kind 1 hands a TaskList to an ItemCallback. TaskListAdapter gives
 * these to its nested task previews as their click action. Each kind performs the same step as
 * ClickHandler kind 1 or 3 does for the whole card.
 */
package app.alarms.ui;

import android.os.Bundle;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;

import app.tasks.Category;
import app.tasks.TaskList;
import app.tasks.model.CategoryWithTasks;
import app.tasks.model.ListWithTasks;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

public final class CategoryClickAction implements Function0 {
    public final int kind;
    public final Fragment target;
    public final Object data;

    public CategoryClickAction(CategoriesFragment categoriesFragment, CategoryWithTasks categoryWithTasks) {
        this.kind = 0;
        this.target = categoriesFragment;
        this.data = categoryWithTasks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Category category = ((CategoryWithTasks) this.data).category;
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.target;
                // getClass() is called only to throw a NullPointerException early if the fragment
                // is null; its result is not used.
                categoriesFragment.getClass();
                NavController navController = NavHostFragment.findNavController(categoriesFragment);
                navController.getClass();
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", category.id);
                // Passing null navigation options leaves the action's own defaults in effect.
                navController.navigate(R.id.action_categoriesFragment_to_categoryFragment, bundle, null);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here. The target was cast to Fragment in the
                // constructor and is now cast to ItemCallback, so the object must be both.
                TaskList taskList = ((ListWithTasks) this.data).list;
                ((ItemCallback) this.target).onItemSelected(taskList);
                return Unit.INSTANCE;
        }
    }

    public CategoryClickAction(ItemCallback itemCallback, ListWithTasks listWithTasks) {
        this.kind = 1;
        // The callback must also be a Fragment, or this cast throws.
        this.target = (Fragment) itemCallback;
        this.data = listWithTasks;
    }
}
