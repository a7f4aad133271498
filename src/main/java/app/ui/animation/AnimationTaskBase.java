/*
 * Holds the amount, point buffer, view, transformer and updater that runnable animation task
 * subclasses use.
 */
package app.ui.animation;

import android.view.View;

public abstract class AnimationTaskBase extends AnimationTask implements Runnable {
    public float amount;
    public float[] values;
    public View view;
    public PointTransformer transformer;
    public ViewportUpdater updater;
}
