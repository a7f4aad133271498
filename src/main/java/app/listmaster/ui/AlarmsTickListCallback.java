/*
 * Kotlin callback for AlarmsTickListFragment whose input type depends on variant. Variant 0 takes
 * a task list: an empty list shows and plays the empty-state animation, and every list, empty or
 * not, goes to the fragment's adapter. Any other variant takes an EditingTask and hands it to the
 * same adapter. Both paths return Unit.
 */
package app.listmaster.ui;

import android.view.View;

import app.alarms.ui.TaskAdapter;
import app.alarms.ui.EditingTask;

import app.shoppinglist.AnimatorVisibilityListener;

import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;

import java.util.List;

import app.view.binding.LottieListBinding;

public final class AlarmsTickListCallback implements kotlin.jvm.functions.Function1 {

    public final int variant;
    public final AlarmsTickListFragment fragment;

    public AlarmsTickListCallback(AlarmsTickListFragment alarmsTickListFragment, int variant) {
        this.variant = variant;
        this.fragment = alarmsTickListFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                List tasks = (List) value;
                boolean isEmpty = tasks.isEmpty();
                AlarmsTickListFragment alarmsTickListFragment = this.fragment;
                if (isEmpty) {
                    LottieListBinding binding = alarmsTickListFragment.binding;
                    // Each checkNotNull throws NullPointerException when the fragment's binding is
                    // null, so this path needs the view to exist.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.animationView.setVisibility(View.VISIBLE);
                    LottieListBinding binding2 = alarmsTickListFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    binding2.animationView.playAnimation();
                    LottieListBinding binding3 = alarmsTickListFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                    // A new visibility listener is attached on each empty list, alongside any
                    // attached before.
                    AnimatorVisibilityListener animatorVisibilityListener = new AnimatorVisibilityListener(1, alarmsTickListFragment);
                    binding3.animationView.addAnimatorListener(animatorVisibilityListener);
                }
                alarmsTickListFragment.adapter.submitList(tasks);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                EditingTask editingTask = (EditingTask) value;
                TaskAdapter adapter = this.fragment.adapter;
                // A null EditingTask throws here before the adapter is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(editingTask);
                adapter.setEditingTask(editingTask);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
