/*
 * Supplies a FloatingActionButton's background and elevation on the ripple-based path.
 * setBackground wraps a tinted shape drawable, with an optional border layer under it, in a
 * RippleDrawable. setElevations installs a StateListAnimator that sets elevation and animates
 * translationZ for each view state. Padding is zero unless the wrapped button uses compat padding
 * or the minimum touch-target rule applies. updatePadding runs after each press-state change, and
 * after elevation changes when shouldAddPadding holds.
 */
package app.fab.ripple;

import app.compat2.CompatWrapper;
import app.ripple.RippleColors;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.ui.shape.AlwaysStatefulMaterialShapeDrawable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;
import quavono.products.listmaster.R;

public final class RippleFabImpl extends BaseRippleImpl {
    /**
     * The animator this class last installed, null at first. setElevations rebuilds only while the
     * button still holds it, so an animator set on the button from elsewhere is left in place.
     */
    public StateListAnimator elevationAnimator;

    @Override // app.fab.ripple.BaseRippleImpl
    public final float getElevation() {
        return this.fab.getElevation();
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void getPadding(Rect rect) {
        // With the wrapped button's compat padding set, padding comes from the base class and the
        // touch-target rule below is skipped.
        if (((FloatingActionButton) this.compatWrapper.wrapped).getUseCompatPadding()) {
            super.getPadding(rect);
            return;
        }
        if (this.ensureMinTouchTarget) {
            // Example: a size of 40 with a minimum touch target of 48 gives 4 on each side, so the
            // padded area reaches 48. An odd gap loses its remainder to integer division.
            if (getSizeDimension() < this.minTouchTargetSize) {
                int sidePadding = (this.minTouchTargetSize - getSizeDimension()) / 2;
                rect.set(sidePadding, sidePadding, sidePadding, sidePadding);
                return;
            }
        }
        // No padding: either the button already meets the target size or the rule is off.
        rect.set(0, 0, 0, 0);
    }

    /**
     * Left empty, like onPressed, onStateChanged and updateFromRotation. In this class, per-state
     * elevation comes from the StateListAnimator built in setElevations.
     */
    @Override // app.fab.ripple.BaseRippleImpl
    public final void onCompatShadowChanged() {
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void onPressed() {
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void onPressedStateChanged() {
        // Padding depends on compat padding and on getSizeDimension, so it is recomputed after
        // every press-state change.
        updatePadding();
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void onStateChanged(int[] state) {
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void setBackground(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        // Each call builds a fresh shape drawable from the current shape appearance and replaces
        // any earlier one. getClass() acts as a null check and throws if the appearance is
        // missing.
        ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
        shapeAppearanceModel.getClass();
        this.shapeDrawable = new AlwaysStatefulMaterialShapeDrawable(shapeAppearanceModel);
        this.shapeDrawable.setTintList(backgroundTint);
        // A null mode keeps the drawable's default tint mode.
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        AlwaysStatefulMaterialShapeDrawable shapeDrawable = this.shapeDrawable;
        View view = this.fab;
        shapeDrawable.initializeElevationOverlay(view.getContext());
        Drawable contentDrawable;
        // A positive borderWidth puts a border layer under the shape. Zero or a
        // negative width leaves no border.
        if (borderWidth > 0) {
            ShapeAppearanceModel shapeAppearanceModel2 = this.shapeAppearance;
            Context context = view.getContext();
            BorderDrawable borderDrawable = new BorderDrawable(Objects.requireNonNull(shapeAppearanceModel2));
            // The four stroke colors are read from color resources on every call.
            int topOuterColor = context.getColor(R.color.design_fab_stroke_top_outer_color);
            int topInnerColor = context.getColor(R.color.design_fab_stroke_top_inner_color);
            int endInnerColor = context.getColor(R.color.design_fab_stroke_end_inner_color);
            int endOuterColor = context.getColor(R.color.design_fab_stroke_end_outer_color);
            borderDrawable.topOuterStrokeColor = topOuterColor;
            borderDrawable.topInnerStrokeColor = topInnerColor;
            borderDrawable.endOuterStrokeColor = endInnerColor;
            borderDrawable.endInnerStrokeColor = endOuterColor;
            float width = borderWidth;
            // The stroke is drawn at 1.3333 times the border width: a width of 3 gives a stroke of
            // about 4. Setting dirty and calling invalidateSelf make the drawable recompute and
            // redraw, but only when the width actually changes.
            if (borderDrawable.borderWidth != width) {
                borderDrawable.borderWidth = width;
                borderDrawable.paint.setStrokeWidth(width * 1.3333f);
                borderDrawable.dirty = true;
                borderDrawable.invalidateSelf();
            }
            // The tint color is resolved for the border's current state and keeps the previous
            // color if the list has no match. A null tint leaves that color alone but still stores
            // null in borderTint.
            if (backgroundTint != null) {
                borderDrawable.borderTintColor = backgroundTint.getColorForState(borderDrawable.getState(), borderDrawable.borderTintColor);
            }
            borderDrawable.borderTint = backgroundTint;
            borderDrawable.dirty = true;
            borderDrawable.invalidateSelf();
            this.borderDrawable = borderDrawable;
            BorderDrawable border = this.borderDrawable;
            border.getClass();
            AlwaysStatefulMaterialShapeDrawable shapeLayer = this.shapeDrawable;
            shapeLayer.getClass();
            Drawable[] layers = {border, shapeLayer};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            contentDrawable = layerDrawable;
        } else {
            // Clearing borderDrawable drops any border left from an earlier call.
            this.borderDrawable = null;
            Drawable drawable = this.shapeDrawable;
            contentDrawable = drawable;
        }
        // The ripple color goes through RippleColors.validateRippleColor first. With a null mask,
        // the ripple is clipped to the content drawable's layers.
        ColorStateList validRippleColor = RippleColors.validateRippleColor(rippleColor);
        RippleDrawable rippleDrawable = new RippleDrawable(validRippleColor, contentDrawable, null);
        this.rippleBackground = rippleDrawable;
        // The same RippleDrawable serves as both rippleBackground and contentBackground.
        this.contentBackground = rippleDrawable;
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        FloatingActionButton floatingActionButton = this.fab;
        // On the first call, both the button's animator and elevationAnimator may be null, so the
        // animator is built then. Each later call that passes this check builds a new one from the
        // given values.
        if (floatingActionButton.getStateListAnimator() == this.elevationAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet pressedAnimator = createElevationAnimator(elevation, pressedTranslationZ);
            // StateListAnimator uses the first spec whose states match, so the order is pressed,
            // then hover/focus, then enabled, then empty. Pressed lifts translationZ to pressedTranslationZ; hover
            // and focus lift it to hoveredFocusedTranslationZ.
            stateListAnimator.addState(BaseRippleImpl.PRESSED_STATES, pressedAnimator);
            AnimatorSet hoveredFocusedAnimator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(BaseRippleImpl.HOVERED_FOCUSED_STATES, hoveredFocusedAnimator);
            AnimatorSet focusedAnimator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(BaseRippleImpl.FOCUSED_STATES, focusedAnimator);
            AnimatorSet hoveredAnimator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(BaseRippleImpl.HOVERED_STATES, hoveredAnimator);
            AnimatorSet enabledAnimator = new AnimatorSet();
            ArrayList enabledSteps = new ArrayList();
            // Elevation is set at once; translationZ then falls back to 0.
            enabledSteps.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", elevation).setDuration(0L));
            // At level 24 and lower, an extra 100 ms step animates translationZ to its own current
            // value before the drop to 0.
            if (sdkInt <= 24) {
                enabledSteps.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            enabledSteps.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            // The steps run in list order, so the enabled state takes 100 ms after the instant
            // elevation step, or 200 ms at level 24 and lower.
            enabledAnimator.playSequentially((Animator[]) enabledSteps.toArray(new Animator[0]));
            enabledAnimator.setInterpolator(BaseRippleImpl.ELEVATION_INTERPOLATOR);
            stateListAnimator.addState(BaseRippleImpl.ENABLED_STATES, enabledAnimator);
            // As the last spec, EMPTY_STATES is reached only when no earlier spec matched. It sets
            // both elevation and translationZ to 0.
            AnimatorSet emptyAnimator = createElevationAnimator(0.0f, 0.0f);
            stateListAnimator.addState(BaseRippleImpl.EMPTY_STATES, emptyAnimator);
            this.elevationAnimator = stateListAnimator;
            floatingActionButton.setStateListAnimator(stateListAnimator);
        }
        // Padding is refreshed only when compat padding or the touch-target rule makes it
        // non-zero.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void setRippleColor(ColorStateList colorStateList) {
        // Only a RippleDrawable can take the new color in place. Any other background is handled
        // by the base class.
        Drawable drawable = this.rippleBackground;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleColors.validateRippleColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final boolean shouldAddPadding() {
        // Mirrors getPadding: true exactly when getPadding takes the base-class padding or sets
        // the touch-target padding.
        if (((FloatingActionButton) this.compatWrapper.wrapped).getUseCompatPadding()) {
            return true;
        }
        return this.ensureMinTouchTarget && getSizeDimension() < this.minTouchTargetSize;
    }

    @Override // app.fab.ripple.BaseRippleImpl
    public final void updateFromRotation() {
    }

    /**
     * Builds a pair of animations that play together. Elevation jumps at once (duration 0) while
     * translationZ animates to the target over 100 ms, with the shared interpolator. The pressed
     * state uses (elevation, pressedTranslationZ), and the empty state uses (0, 0).
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.fab;
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(BaseRippleImpl.ELEVATION_INTERPOLATOR);
        return animatorSet;
    }

    public RippleFabImpl(FloatingActionButton floatingActionButton, CompatWrapper compatWrapper) {
        super(floatingActionButton, compatWrapper);
    }
}
