package app.ui.shape;

/** Material's ShapePath; start(...) begins a new path at (x, y) with the given angles. */
public class ShapePath extends com.google.android.material.shape.ShapePath {
    public final void start(float startX, float startY, float startShadowAngle, float sweepAngle) {
        reset(startX, startY, startShadowAngle, sweepAngle);
    }
}
