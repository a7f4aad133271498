package app.ui.shape;

import android.content.Context;

/** Material's MaterialShapeDrawable for a button's shape: it always reports itself stateful. */
public class ShapedDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public ShapedDrawable(com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    public void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }
}
