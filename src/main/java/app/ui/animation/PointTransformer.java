/*
 * Implementations overwrite the values in the caller's array with the results.
 */
package app.ui.animation;

/** Turns chart values into pixel positions, in place. */
public interface PointTransformer {
    void transformPoints(float[] points);
}
