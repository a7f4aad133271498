package colors;

import androidx.core.graphics.ColorUtils;

/** core's ColorUtils.compositeColors under the name TaskListDao's merged drawable hooks use. */
public final class ColorBlending {
    private ColorBlending() {
    }

    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
