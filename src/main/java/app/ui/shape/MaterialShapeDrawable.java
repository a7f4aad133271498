/*
 * Copies a MaterialShapeState into a Material shape drawable. The shape model goes to the
 * superclass, then each setter applies one state value in turn. The state is read only in the
 * constructor, and the drawable keeps no reference to it.
 */
package app.ui.shape;

/**
 * Material's MaterialShapeDrawable built from a MaterialShapeState: its shape, colours, elevation,
 * alpha and style. dirty marks that the path must be computed again.
 */
public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public boolean dirty;

    public MaterialShapeDrawable(MaterialShapeState state) {
        super(state.shapeModel);
        setFillColor(state.fillColor);
        setStrokeColor(state.strokeColor);
        setTintMode(state.tintMode);
        setElevation(state.elevation);
        setAlpha(state.alpha);
        setPaintStyle(state.style);
    }
}
