/*
 * Draws a corner as one straight line from (0, s) to (s, 0), where s is size*scale, since sin 90°
 * is 1 and sin 0° is 0.
 */
package app.ui.shape;

import com.google.android.material.shape.ShapePath;

public final class ArcCornerTreatment extends CornerTreatment {
    @Override
    public final void drawCorner(ShapePath shapePath, float scale, float size) {
        shapePath.reset(0.0f, size * scale, 180.0f, 90.0f);
        float endX = (float) (Math.sin(Math.toRadians(90.0f)) * size * scale);
        float endY = (float) (Math.sin(Math.toRadians(0.0f)) * size * scale);
        shapePath.lineTo(endX, endY);
    }
}
