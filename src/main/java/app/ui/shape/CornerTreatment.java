/*
 * Subclasses append one corner's segments; scale and size are passed through unchanged.
 */
package app.ui.shape;

import com.google.android.material.shape.ShapePath;

/** Draws one corner of a shape into a ShapePath, scaled by scale. */
public abstract class CornerTreatment {
    public abstract void drawCorner(ShapePath shapePath, float scale, float size);
}
