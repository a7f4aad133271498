/*
 * Serves two kinds of click, chosen by the constructor used. The task constructor sets mode 0: a
 * tap ends any inline edit and calls onTaskEdit on the TaskListener. The binding constructor sets
 * mode 1: a tap expands or collapses a ShoppingListFragment's secondary list with a slide and
 * rotates its action button, each animation lasting 400 ms.
 */
package app.alarms.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import app.view.binding.CategoryListBinding;
import app.tasks.model.TaskAndCategory;
import quavono.products.listmaster.R;
import app.shoppinglist.HideAnimationListener;
import app.shoppinglist.ShoppingListFragment;

public final class ExpandClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * source, listener and argument change meaning with mode. In mode 0 they hold the TaskHolder,
     * the TaskListener and the task; in mode 1, the binding, the fragment and a Context.
     */
    public final Object source;

    public final Fragment listener;

    public final Object argument;

    public ExpandClickListener(TaskHolder holderg, TaskListener taskListener, TaskAndCategory task) {
        this.mode = 0;
        this.source = holderg;
        this.listener = (Fragment) taskListener;
        this.argument = task;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TaskHolder taskHolder = (TaskHolder) this.source;
                taskHolder.callbacks.setEditingPosition(-1);
                Fragment listener = this.listener;
                TaskAndCategory taskAndCategory = (TaskAndCategory) this.argument;
                ((TaskListener) listener).onTaskEdit(taskAndCategory);
                break;
            default:
                CategoryListBinding categoryListBinding = (CategoryListBinding) this.source;
                // Only a gone list counts as hidden and is shown. A visible or
                // invisible list is animated away.
                boolean hidden = categoryListBinding.secondaryList.getVisibility() == View.GONE;
                Context context = (Context) this.argument;
                ShoppingListFragment fragment = (ShoppingListFragment) this.listener;
                View secondaryList = categoryListBinding.secondaryList;
                if (hidden) {
                    fragment.getClass();
                    View actionButton = categoryListBinding.actionButton;
                    Animation rotateOpen = AnimationUtils.loadAnimation(context, R.anim.rotate_open);
                    // fillAfter keeps the button in its rotated pose after the open animation
                    // ends.
                    rotateOpen.setFillAfter(true);
                    rotateOpen.setDuration(400L);
                    actionButton.startAnimation(rotateOpen);
                    Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
                    slideDown.setDuration(400L);
                    secondaryList.startAnimation(slideDown);
                    // Visibility is set as the slide starts, so the list takes up its space at
                    // once.
                    secondaryList.setVisibility(View.VISIBLE);
                } else {
                    fragment.getClass();
                    Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
                    slideUp.setDuration(400L);
                    // This branch never changes the list's visibility itself. The
                    // HideAnimationListener built with the binding receives the slide's events.
                    slideUp.setAnimationListener(new HideAnimationListener(0, categoryListBinding));
                    secondaryList.startAnimation(slideUp);
                    View actionButton = categoryListBinding.actionButton;
                    // The close rotation has no fillAfter, so when it ends the button returns to
                    // its untransformed pose.
                    Animation rotateClose = AnimationUtils.loadAnimation(context, R.anim.rotate_close);
                    rotateClose.setDuration(400L);
                    actionButton.startAnimation(rotateClose);
                    break;
                }
        }
    }

    /**
     * The mode 1 constructor. The fragment is stored in the Fragment field and cast back to
     * ShoppingListFragment on click.
     */
    public ExpandClickListener(CategoryListBinding categoryListBinding, ShoppingListFragment fragment, Context context) {
        this.mode = 1;
        this.source = categoryListBinding;
        this.listener = fragment;
        this.argument = context;
    }
}
