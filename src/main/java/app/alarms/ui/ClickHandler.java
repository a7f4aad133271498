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

import b0.y_2;

import i0.F_2;

import m4.l_2;

/**
 * One click listener for several kinds of row. kind picks the action and fixes the runtime types
 * that target and data must have; a mismatch throws ClassCastException in onClick.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ClickHandler(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CategoryCallbacks) ((y_2) this.target)).onCategoryClick((Category) this.data);
                break;
            // Kind 1 opens the category screen, passing only the category id.
            case 1:
                Category category = ((CategoryWithTasks) this.data).category;
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.target;
                categoriesFragment.getClass();
                F_2 navController = l_2.o(categoriesFragment);
                navController.getClass();
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", category.id);
                navController.l(R.id.action_categoriesFragment_to_categoryFragment, bundle, null);
                break;
            // Kind 2 shows a reminder editor for the clicked task.
            case 2:
                AlarmsFragment alarmsFragment = (AlarmsFragment) this.target;
                alarmsFragment.getClass();
                TaskAndCategory taskAndCategory = (TaskAndCategory) this.data;
                ReminderEditorFragment reminderEditorFragment = new ReminderEditorFragment(taskAndCategory, alarmsFragment.W());
                reminderEditorFragment.h0(alarmsFragment.t(), reminderEditorFragment.G_3);
                break;
            case 3:
                TaskList taskList = ((ListWithTasks) this.data).list;
                ((ItemCallback) ((y_2) this.target)).onItemSelected(taskList);
                break;
            // Any other kind runs the wrapped listener first, then calls a(1) on the target.
            default:
                U2.i clickTrackerImpl = (U2.j) this.target;
                clickTrackerImpl.getClass();
                ((View.OnClickListener) this.data).onClick(view);
                clickTrackerImpl.a(1);
                break;
        }
    }

    /**
     * Kind 0 forwards the row's category to the callbacks.
     */
    public ClickHandler(CategoryCallbacks categoryCallbacks, Category category) {
        this.kind = 0;
        // The callbacks object must also be a y_2, or this cast throws.
        this.target = (y_2) categoryCallbacks;
        this.data = category;
    }

    /**
     * Kind 3 forwards the row's list to the item callback.
     */
    public ClickHandler(ItemCallback itemCallback, ListWithTasks listWithTasks) {
        this.kind = 3;
        this.target = (y_2) itemCallback;
        this.data = listWithTasks;
    }
}
