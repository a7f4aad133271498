/*
 * Hides a view once a view Animation ends, and kind chooses which view: 0 a CategoryListBinding's
 * secondaryList, 1 a CategoryTickListFragment's gridView, and any other value a TodayFragment's
 * popupLayout. target is untyped and cast per kind, so it must be the binding for kind 0 and the
 * fragment for the others. Start and repeat do nothing.
 */
package app.shoppinglist;

import android.view.View;
import android.view.animation.Animation;

import app.view.binding.CategoryListBinding;
import app.view.binding.CategoryListLayoutBinding;
import app.view.binding.ContentDetailBinding;

import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;
import quavono.products.listmaster.fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final int kind;

    public final Object target;

    public HideAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void listStartNoOp(@Nullable Animation animation) {}

    private void listRepeatNoOp(@Nullable Animation animation) {}

    private void detailStartNoOp(@Nullable Animation animation) {}

    private void detailRepeatNoOp(@Nullable Animation animation) {}

    private void todayStartNoOp(@Nullable Animation animation) {}

    private void todayRepeatNoOp(@Nullable Animation animation) {}

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        switch (this.kind) {
            case 0:
                ((CategoryListBinding) this.target).secondaryList.setVisibility(View.GONE);
                return;
            case 1:
                // The fragment's binding must still be set, because checkNotNull throws if it has
                // been cleared.
                ContentDetailBinding binding = ((CategoryTickListFragment) this.target).binding;
                Intrinsics.checkNotNull(binding);
                binding.gridView.setVisibility(View.GONE);
                return;
            default:
                CategoryListLayoutBinding binding2 = ((TodayFragment) this.target).binding;
                Intrinsics.checkNotNull(binding2);
                binding2.popupLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
        }
    }
}
