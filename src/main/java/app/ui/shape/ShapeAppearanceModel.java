package app.ui.shape;

/** Material's ShapeAppearanceModel (corner and edge treatments of a shape). */
public class ShapeAppearanceModel extends com.google.android.material.shape.ShapeAppearanceModel {
}
