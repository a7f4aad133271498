// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Unit helpers shared by the charts and data sets. */
public final class Utils {

    private Utils() {
    }

    /** Converts density-independent pixels to pixels of the current display. */
    public static float convertDpToPixel(float dp) {
        // This needs no Utils.init call, unlike the library.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
