/*
 * Derives ripple colors from a base ColorStateList by sampling it in press, focus and selection
 * states and doubling each sample's alpha. It also guards supplied ripple lists: null becomes
 * fully transparent, and on API 27 and below a transparent default paired with a visible pressed
 * color is logged. A separate check reports whether a drawable state is both enabled and
 * interactive.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleColors {
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String tag = RippleColors.class.getSimpleName();


    /**
     * Selected maps to the selected-and-pressed sample, focused to the focused sample, and every
     * other state to the pressed sample. StateSet.NOTHING matches any state, so it must stay last
     * or it would shadow the entries after it.
     */
    public static ColorStateList createRippleColorStateList(ColorStateList colorStateList) {
        int[][] states = new int[3][];
        int[] colors = new int[3];

        states[0] = stateSelected;
        colors[0] = getColorForStateWithAlpha(colorStateList, stateSelectedPressed);

        states[1] = stateFocused;
        colors[1] = getColorForStateWithAlpha(colorStateList, states[1]);

        states[2] = StateSet.NOTHING;
        colors[2] = getColorForStateWithAlpha(colorStateList, statePressed);

        return new ColorStateList(states, colors);
    }

    public static int getColorForStateWithAlpha(ColorStateList colorStateList, int[] state) {
        // A null list gives 0, which is transparent black. Example: alpha 48 becomes 96, while
        // alpha 144 would give 288 and is capped at 255.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(state, colorStateList.getDefaultColor()) : 0;
        // Doubles the alpha, capped at fully opaque.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(colorForState, Math.min((Color.alpha(colorForState) * 2), 255));
    }

    public static ColorStateList validateRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // The warning fires only when the default alpha is 0 and the enabled-and-pressed color
            // is not transparent. The list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(stateEnabledPressed, 0)) != 0) {
                Log.w(tag, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(0);
    }

    /**
     * Order in the array does not matter. It needs state_enabled plus at least one of focused,
     * pressed or hovered, so an empty array gives false.
     */
    public static boolean isEnabledAndInteractive(int[] drawableState) {
        boolean enabledFound = false;
        boolean interactiveFound = false;

        for (int state : drawableState) {
            if (state == android.R.attr.state_enabled) {
                enabledFound = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactiveFound = true;
            }
        }

        return enabledFound && interactiveFound;
    }
}
