/*
 * Shared state of a ripple floating-action-button implementation: the button, its wrapper, the
 * shape model and the drawables. The drawable fields start null and are set outside this class, so
 * setRippleColor checks for null. Sizing runs getSizeDimension, then getPadding, then
 * updatePadding, turning the button's size and the minimum touch target into equal padding on all
 * four sides. The state-set constants and the interpolator are left for subclasses and their
 * elevation animations.
 */
package app.fab.ripple;

import app.compat2.CompatWrapper;
import app.ripple.RippleColors;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.ui.shape.AlwaysStatefulMaterialShapeDrawable;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Material's FloatingActionButtonImpl with only what RippleFabImpl uses: the button, its shape,
 * border and ripple drawables, the state sets of its elevation animator and its padding.
 */
public abstract class BaseRippleImpl {
    /**
     * The curve used for elevation changes.
     */
    public static final TimeInterpolator ELEVATION_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
    /**
     * Every set except EMPTY_STATES also requires state_enabled, so a disabled button matches none
     * of them. EMPTY_STATES matches any state.
     */
    public static final int[] PRESSED_STATES = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_STATES = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATES = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_STATES = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATES = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATES = new int[0];

    public final FloatingActionButton fab;
    /** Wraps the button; its compat-padding setting decides the padding. */
    public final CompatWrapper compatWrapper;
    public ShapeAppearanceModel shapeAppearance = new ShapeAppearanceModel();
    public AlwaysStatefulMaterialShapeDrawable shapeDrawable;
    public BorderDrawable borderDrawable;
    public Drawable rippleBackground;
    public Drawable contentBackground;
    /**
     * Both are read once in the constructor. Later changes to the button's setting reach
     * getPadding only if these fields are set again.
     */
    public boolean ensureMinTouchTarget;
    public int minTouchTargetSize;

    public BaseRippleImpl(FloatingActionButton fab, CompatWrapper compatWrapper) {
        this.fab = fab;
        this.compatWrapper = compatWrapper;
        this.ensureMinTouchTarget = fab.shouldEnsureMinTouchTargetSize();
        this.minTouchTargetSize = fab.getResources().getDimensionPixelSize(R.dimen.mtrl_fab_min_touch_target);
    }

    /** The button's size in pixels: its custom size, else the mini or normal size it is set to. */
    public int getSizeDimension() {
        // A custom size wins over the size mode, so SIZE_MINI is ignored while a custom size is
        // set.
        if (fab.getCustomSize() != FloatingActionButton.NO_CUSTOM_SIZE) {
            return fab.getCustomSize();
        }
        Resources resources = fab.getResources();
        int size = fab.getSize();
        if (size == FloatingActionButton.SIZE_AUTO) {
            // Auto is mini on screens whose larger side is under 470 dp.
            int largest = Math.max(resources.getConfiguration().screenWidthDp, resources.getConfiguration().screenHeightDp);
            // A 360 by 460 dp screen gives 460 and mini. A 400 by 720 dp screen gives 720 and
            // normal.
            size = largest < 470 ? FloatingActionButton.SIZE_MINI : FloatingActionButton.SIZE_NORMAL;
        }
        return resources.getDimensionPixelSize(size == FloatingActionButton.SIZE_MINI ? R.dimen.design_fab_size_mini : R.dimen.design_fab_size_normal);
    }

    /** Padding that brings the button up to the minimum touch target, when that is on. */
    public void getPadding(Rect rect) {
        // With a 144 px target and a 120 px button, (144 - 120) / 2 gives 12 px on each side.
        // Integer division drops an odd pixel, so a difference of 25 also gives 12. A button
        // larger than the target gives 0.
        int padding = ensureMinTouchTarget ? Math.max(0, (minTouchTargetSize - getSizeDimension()) / 2) : 0;
        rect.set(padding, padding, padding, padding);
    }

    /** Puts the padding from getPadding on the button. */
    public void updatePadding() {
        // A fresh Rect per call, so getPadding never sees stale values.
        Rect rect = new Rect();
        getPadding(rect);
        fab.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public void setRippleColor(ColorStateList colorStateList) {
        if (rippleBackground != null) {
            // Does nothing until rippleBackground has been set.
            rippleBackground.setTintList(RippleColors.validateRippleColor(colorStateList));
        }
    }

    public abstract float getElevation();

    public abstract void onCompatShadowChanged();

    public abstract void onPressed();

    public abstract void onPressedStateChanged();

    public abstract void onStateChanged(int[] state);

    /**
     * Abstract hooks left to the concrete ripple implementation.
     */
    public abstract void setBackground(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth);

    public abstract void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract boolean shouldAddPadding();

    public abstract void updateFromRotation();
}
