package G;

import androidx.core.graphics.ColorUtils;

/** Colour helpers: d gives the colour with its alpha replaced. */
public final class a_2 {
    private a_2() {
    }

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
