/*
 * Packs five click behaviours into one View.OnClickListener, selected by an integer kind. The
 * types of target and data depend on that kind. Kind 0 reports a Category to CategoryCallbacks, 1
 * navigates from the categories screen to one category, 2 opens a reminder editor dialog over the
 * alarms screen, and 3 passes a TaskList to an ItemCallback. Any other kind runs a wrapped
 * listener and then dismisses a Snackbar. Nothing is checked at construction, so a mismatched
 * kind, target and data fails with a ClassCastException only when clicked.
 */
package app.alarms.ui;

import android.os.Bundle;
import android.view.View;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.alarms.AlarmsFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;

import app.shoppinglist.ReminderEditorFragment;
import app.tasks.Category;
import app.tasks.TaskList;
import app.tasks.model.CategoryWithTasks;
import app.tasks.model.ListWithTasks;
import app.tasks.model.TaskAndCategory;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * General form: target and data must have the types that the chosen kind's branch in onClick
     * casts them to.
     */
    public ClickHandler(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CategoryCallbacks) this.target).onCategoryClick((Category) this.data);
                break;
            case 1:
                Category category = ((CategoryWithTasks) this.data).category;
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.target;
                categoriesFragment.getClass();
                NavController navController = NavHostFragment.findNavController(categoriesFragment);
                navController.getClass();
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", category.id);
                navController.navigate(R.id.action_categoriesFragment_to_categoryFragment, bundle, null);
                break;
            case 2:
                AlarmsFragment alarmsFragment = (AlarmsFragment) this.target;
                alarmsFragment.getClass();
                TaskAndCategory taskAndCategory = (TaskAndCategory) this.data;
                // A new dialog is built on every click from the tapped TaskAndCategory and the
                // hosting activity. It is shown through the alarms fragment's parent fragment
                // manager.
                ReminderEditorFragment reminderEditorFragment = new ReminderEditorFragment(taskAndCategory, alarmsFragment.requireActivity());
                reminderEditorFragment.show(alarmsFragment.getParentFragmentManager(), reminderEditorFragment.getTag());
                break;
            case 3:
                TaskList taskList = ((ListWithTasks) this.data).list;
                ((ItemCallback) this.target).onItemSelected(taskList);
                break;
            // Any other kind runs the wrapped listener first, then dismisses the snackbar.
            default:
                com.google.android.material.snackbar.Snackbar snackbar = (com.google.android.material.snackbar.Snackbar) this.target;
                snackbar.getClass();
                ((View.OnClickListener) this.data).onClick(view);
                snackbar.dismiss();
                break;
        }
    }

    public ClickHandler(CategoryCallbacks categoryCallbacks, Category category) {
        this.kind = 0;
        // The callbacks object must also be a Fragment, or this cast throws.
        this.target = (Fragment) categoryCallbacks;
        this.data = category;
    }

    public ClickHandler(ItemCallback itemCallback, ListWithTasks listWithTasks) {
        this.kind = 3;
        // As with kind 0, the callback is stored as a Fragment and cast to ItemCallback on click,
        // so it must be both.
        this.target = (Fragment) itemCallback;
        this.data = listWithTasks;
    }
}
