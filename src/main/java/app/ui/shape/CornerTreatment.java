package app.ui.shape;

/** Draws one corner of a shape into a ShapePath, scaled by scale. */
public abstract class CornerTreatment {
    public abstract void drawCorner(ShapePath shapePath, float scale, float size);
}
