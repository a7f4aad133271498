/*
 * Keeps the SRC_IN blend mode in one constant; SRC_IN shows the tint only where the drawable has
 * pixels.
 */
package app.dao;

import android.graphics.PorterDuff;

/** AppCompat's default tint mode, which AppCompatDrawableManager keeps private. */
public final class TintDefaults {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private TintDefaults() {
    }
}
