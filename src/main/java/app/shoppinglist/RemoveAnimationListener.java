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

/**
 * kind picks the fragment type: 0 ShoppingListFragment, 1 AlarmsTickListFragment, 2
 * CategoryTickListFragment, any other TodayFragment. A mismatched kind throws ClassCastException
 * at the cast.
 */
public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Task task;
    public final View view;
    public final TaskAndCategory item;
    public final Fragment fragment;
    public final TaskAndCategory resultItem;

    public RemoveAnimationListener(Fragment fragment,
                                   TaskAndCategory item,
                                   View view,
                                   Task task,
                                   TaskAndCategory resultItem,
                                   int paramInt) {
        this.kind = paramInt;
        this.fragment = fragment;
        this.item = item;
        this.view = view;
        this.task = task;
        this.resultItem = resultItem;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        ViewDataBinding var1;
        switch (this.kind) {
            case 0: {
                ShoppingListFragment var3 = (ShoppingListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    // The view model call comes first. If a later step throws, the item change
                    // already stands.
                    var3.getListViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(8);
                    var1 = var3.binding;
                    // binding is null once the fragment's view is gone. The message is then
                    // skipped, but the item is still updated.
                    if (var1 != null) {
                        Snackbar snackbar = Snackbar.make(var1.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        // Listener kind 1 carries resultItem, not item, into the message action.
                        snackbar.setAction("Undo", new ItemClickListener(var3, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException var5) {
                    Log.e("ERROR", var5.toString());
                }
                return;
            }
            case 1: {
                AlarmsTickListFragment var3 = (AlarmsTickListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    var3.getListViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(8);
                    var1 = var3.binding;
                    if (var1 != null) {
                        Snackbar snackbar = Snackbar.make(var1.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Undo", new AlarmsTickItemClickListener(var3, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException var5) {
                    Log.e("ERROR", var5.toString());
                }
                return;
            }
            case 2: {
                CategoryTickListFragment var3 = (CategoryTickListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    var3.getListViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(8);
                    var1 = var3.binding;
                    if (var1 != null) {
                        Snackbar snackbar = Snackbar.make(var1.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Undo", new CategoryTickItemClickListener(var3, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException var5) {
                    Log.e("ERROR", var5.toString());
                }
                return;
            }
            default: {
                TodayFragment var3 = (TodayFragment) this.fragment;
                Intrinsics.checkNotNullParameter(animation, "animation");

                try {
                    var3.getTaskViewModel().addTaskWithCategory(this.item);
                    this.view.setVisibility(8);
                    var1 = var3.binding;
                    if (var1 != null) {
                        Snackbar snackbar = Snackbar.make(var1.getRoot(), this.task.name + " is done", Snackbar.LENGTH_LONG);
                        snackbar.setAction("Undo", new TaskClickListener(var3, this.resultItem, 1));
                        snackbar.show();
                    }
                } catch (NullPointerException var5) {
                    Log.e("ERROR", var5.toString());
                }
                return;
            }
        }
    }
}
