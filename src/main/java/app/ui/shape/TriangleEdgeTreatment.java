/*
 * Draws an edge as a triangular point at center, ignoring length and fraction.
 */
package app.ui.shape;

import com.google.android.material.shape.ShapePath;

public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float size;

    public TriangleEdgeTreatment(float size) {
        super(0);
        this.size = size - 0.001f;
    }

    @Override
    public final void drawEdge(float length, float center, float fraction, ShapePath shapePath) {
        double d = this.size;
        // With stored size d = 10, halfSide ≈ 7.07, sideY ≈ 7.07 − 4.14 = 2.93 and the tip sits at
        // y ≈ −4.14, so the path runs from (center−7.07, 2.93) to the tip and on to (center+7.07,
        // 2.93).
        float halfSide = (float) ((Math.sqrt(2.0d) * d) / 2.0d);
        float sideY = ((float) Math.sqrt(Math.pow(d, 2.0d) - Math.pow(halfSide, 2.0d))) + ((float) (-((Math.sqrt(2.0d) * d) - d)));
        shapePath.reset(center - halfSide, sideY, 270.0f, 0.0f);
        shapePath.lineTo(center, (float) (-((Math.sqrt(2.0d) * d) - d)));
        shapePath.lineTo(center + halfSide, sideY);
    }
}
