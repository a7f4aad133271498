/*
 * Handles two kinds of click on CategoryTickListFragment. One leaves the screen through
 * navigation. The other shows or hides the grid while it rotates the action button. Every
 * animation takes its duration from the fragment's animationDuration. Each binding access throws
 * when the fragment's view binding is null.
 */
package app.listmaster.ui;

import app.view.binding.ContentDetailBinding;

import app.shoppinglist.HideAnimationListener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

/**
 * Variant 0 pops the fragment's back stack. Any other variant toggles the grid with animations
 * timed by animationDuration.
 */
public final class CategoryTickListClickHandler implements View.OnClickListener {

    public final int variant;
    public final CategoryTickListFragment fragment;

    public CategoryTickListClickHandler(CategoryTickListFragment categoryTickListFragment, int variant) {
        this.variant = variant;
        this.fragment = categoryTickListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Pops the top destination of the nav controller that hosts this fragment.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            default:
                CategoryTickListFragment fragment = this.fragment;
                ContentDetailBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Only GONE counts as hidden, so a grid that is VISIBLE or INVISIBLE takes the
                // closing branch.
                if (binding.gridView.getVisibility() == View.GONE) {
                    Animation rotateOpen = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_open);
                    // Fill-after keeps the button in its rotated end state once the open animation
                    // finishes.
                    rotateOpen.setFillAfter(true);
                    rotateOpen.setDuration(fragment.animationDuration);
                    ContentDetailBinding binding2 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    binding2.actionButton.startAnimation(rotateOpen);
                    Animation slideDown = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_down);
                    slideDown.setDuration(fragment.animationDuration);
                    ContentDetailBinding binding3 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                    binding3.gridView.startAnimation(slideDown);
                    ContentDetailBinding binding4 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                    // The grid becomes visible right away so the slide-down can be seen. In the
                    // closing branch the grid stays visible here, and hiding it is left to the
                    // listener on slideUp.
                    binding4.gridView.setVisibility(View.VISIBLE);
                } else {
                    Animation slideUp = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up);
                    slideUp.setDuration(fragment.animationDuration);
                    slideUp.setAnimationListener(new HideAnimationListener(1, fragment));
                    ContentDetailBinding binding6 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                    binding6.gridView.startAnimation(slideUp);
                    // rotateClose has no fill-after, so the button drops the animation's transform
                    // when it ends.
                    Animation rotateClose = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_close);
                    rotateClose.setDuration(fragment.animationDuration);
                    ContentDetailBinding binding7 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                    binding7.actionButton.startAnimation(rotateClose);
                }
                return;
        }
    }
}
