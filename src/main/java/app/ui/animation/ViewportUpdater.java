/*
 * Implementations take the target position from points and apply it to view.
 */
package app.ui.animation;

import android.view.View;

/** Moves a view's viewport to the given pixel position. */
public interface ViewportUpdater {
    void update(float[] points, View view);
}
