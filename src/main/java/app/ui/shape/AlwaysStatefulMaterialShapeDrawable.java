/*
 * Because isStateful always returns true, the view forwards every drawable state change, even when
 * none of the shape's colours vary by state.
 */
package app.ui.shape;

/** Material's MaterialShapeDrawable for a button's shape: it always reports itself stateful. */
public class AlwaysStatefulMaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public AlwaysStatefulMaterialShapeDrawable(com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
