package util;

import android.view.View;

/** Moves a view's viewport to the given pixel position. */
public interface Updater {
    void update(float[] points, View view);
}
