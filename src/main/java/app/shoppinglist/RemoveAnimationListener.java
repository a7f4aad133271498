/*
 * Finishes ticking off a task once its row's removal Animator ends, for the fragment picked by
 * kind: 0 ShoppingListFragment, 1 AlarmsTickListFragment, 2 CategoryTickListFragment, any other
 * value TodayFragment. Every branch runs the same steps. It passes item to the fragment's task
 * view model through addTaskWithCategory, hides the row view, then offers a Snackbar whose Undo
 * hands resultItem to that fragment's own click listener with kind 1. item is what gets stored now
 * and resultItem is what Undo passes on, so both are fixed before the animation starts.
 */
package app.shoppinglist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import app.factories.TaskClickListener;
import app.listmaster.ui.AlarmsTickItemClickListener;
import app.listmaster.ui.CategoryTickItemClickListener;
import app.tasks.Task;
import app.tasks.model.TaskAndCategory;

import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Task task;
    public final View view;
    public final TaskAndCategory item;
    public final Fragment fragment;
    /**
     * This is given to the Undo action. For ShoppingListFragment, that action ends in
     * addTaskWithCategory with this item.
     */
    public final TaskAndCategory resultItem;

    public RemoveAnimationListener(Fragment fragment,
                                   TaskAndCategory item,
                                   View view,
                                   Task task,
                                   TaskAndCategory resultItem,
                                   int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.view = view;
        this.task = task;
        this.resultItem = resultItem;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        ViewDataBinding binding;
        switch (this.kind) {
            // The cast happens before the try, so a fragment of the wrong class throws instead of
            // being logged.
            case 0: {
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    // The view model call comes first. If it throws NullPointerException, the row
                    // stays visible, no Snackbar appears and only a log line is written.
                    shoppingListFragment.getTaskViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(View.GONE);
                    binding = shoppingListFragment.binding;
                    // With a null binding the task is still stored and the row hidden, and only
                    // the Snackbar is skipped.
                    if (binding != null) {
                        // The message is the task name plus " is done", for example "Milk is
                        // done", shown for Snackbar.LENGTH_LONG.
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Undo", new ItemClickListener(shoppingListFragment, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException e) {
                    Log.e("ERROR", e.toString());
                }
                return;
            }
            case 1: {
                AlarmsTickListFragment alarmsFragment = (AlarmsTickListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    alarmsFragment.getTaskViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(View.GONE);
                    binding = alarmsFragment.binding;
                    if (binding != null) {
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        // The alarms screen uses its own click listener for Undo, again with kind
                        // 1.
                        snackbar.setAction("Undo", new AlarmsTickItemClickListener(alarmsFragment, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException e) {
                    Log.e("ERROR", e.toString());
                }
                return;
            }
            case 2: {
                CategoryTickListFragment categoryFragment = (CategoryTickListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    categoryFragment.getTaskViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(View.GONE);
                    binding = categoryFragment.binding;
                    if (binding != null) {
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Undo", new CategoryTickItemClickListener(categoryFragment, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException e) {
                    Log.e("ERROR", e.toString());
                }
                return;
            }
            // Any kind other than 0, 1 or 2 is treated as TodayFragment.
            default: {
                TodayFragment todayFragment = (TodayFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    todayFragment.getTaskViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(View.GONE);
                    binding = todayFragment.binding;
                    if (binding != null) {
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Undo", new TaskClickListener(todayFragment, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException e) {
                    Log.e("ERROR", e.toString());
                }
                return;
            }
        }
    }
}
