/*
 * Hides a completion animation view once its Animator finishes, for one of four fragments picked
 * by kind: 0 ShoppingListFragment, 1 AlarmsTickListFragment, 2 CategoryTickListFragment and any
 * other value TodayFragment. Only onAnimationEnd does work: it detaches the listener and sets that
 * fragment's binding.animationView to GONE. The start, repeat and cancel callbacks only check that
 * the animation is non-null. The fragment passed in must be of the class matching kind, because
 * each branch casts it to that class.
 */
package app.shoppinglist;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.view.binding.CategoryListLayoutBinding;
import app.view.binding.ContentDetailBinding;
import app.view.binding.CategoryListBinding;
import app.view.binding.LottieListBinding;

import quavono.products.listmaster.fragments.categories.AlarmsTickListFragment;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnimatorVisibilityListener implements Animator.AnimatorListener {
    public final int kind;

    public final Fragment fragment;

    public AnimatorVisibilityListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        View animationView;
        // Removed once it has run, so completing the list again adds no second one.
        animation.removeListener(this);
        // Each branch needs the fragment's binding to still be set when the animation ends,
        // because checkNotNull throws if it has been cleared.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                CategoryListBinding listBinding = ((ShoppingListFragment) this.fragment).binding;
                Intrinsics.checkNotNull(listBinding);

                // Hidden with GONE, so the view also stops taking layout space.
                listBinding.animationView.setVisibility(View.GONE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // This is the same step as case 0, for the alarms list, whose animation view sits
                // in a LottieListBinding.
                LottieListBinding binding = ((AlarmsTickListFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding);

                animationView = binding.animationView;
                animationView.setVisibility(View.GONE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // CategoryTickListFragment keeps its animation view in a ContentDetailBinding, and
                // it is hidden the same way.
                ContentDetailBinding binding2 = ((CategoryTickListFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding2);

                animationView = binding2.animationView;
                animationView.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // Any kind other than 0, 1 or 2 is treated as TodayFragment.
                CategoryListLayoutBinding binding3 = ((TodayFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding3);

                animationView = binding3.animationView;
                animationView.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }
}
