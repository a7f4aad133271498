/*
 * Drawing state behind MaterialShapeDrawable: the shape model, colours, tint mode, alpha, scale,
 * offsets, insets, padding and paint style. The defaults are full alpha, unit scale, SRC_IN tint
 * and the fill-and-stroke style. newDrawable wraps this state in a new drawable, and the copy
 * constructor builds a second state from an existing one.
 */
package app.ui.shape;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialShapeState extends Drawable.ConstantState {
    public int alpha;
    public ElevationOverlayProvider elevationOverlayProvider;
    /**
     * Null means no padding, and the copy constructor gives each copy its own Rect.
     */
    public Rect padding = null;
    public float elevation;
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList rippleColor = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float scaleX = 1.0f;
    public int insetRight = 0;
    public int insetLeft = 0;
    public float scaleY = 1.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public int insetTop = 0;
    public int insetBottom = 0;
    public Paint.Style style = Paint.Style.FILL_AND_STROKE;
    public ShapeAppearanceModel shapeModel;

    public MaterialShapeState(ShapeAppearanceModel shapeAppearanceModel) {
        this.alpha = 255;
        this.shapeModel = shapeAppearanceModel;
        this.elevationOverlayProvider = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero reports that no configuration change bits apply to drawables made from this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The drawable gets this state object itself, not a copy, and is marked dirty.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        materialShapeDrawable.dirty = true;
        return materialShapeDrawable;
    }

    public MaterialShapeState(MaterialShapeState materialShapeState) {
        // This 255 is overwritten below by the source's alpha.
        this.alpha = 255;
        // These assignments copy references, so the shape model, colour lists and overlay provider
        // are shared with the source.
        this.shapeModel = materialShapeState.shapeModel;
        this.elevationOverlayProvider = materialShapeState.elevationOverlayProvider;
        this.elevation = materialShapeState.elevation;
        this.fillColor = materialShapeState.fillColor;
        this.strokeColor = materialShapeState.strokeColor;
        this.tintMode = materialShapeState.tintMode;
        this.rippleColor = materialShapeState.rippleColor;
        this.alpha = materialShapeState.alpha;
        this.scaleX = materialShapeState.scaleX;
        this.insetRight = materialShapeState.insetRight;
        this.insetLeft = materialShapeState.insetLeft;
        this.scaleY = materialShapeState.scaleY;
        this.offsetX = materialShapeState.offsetX;
        this.offsetY = materialShapeState.offsetY;
        this.insetTop = materialShapeState.insetTop;
        this.insetBottom = materialShapeState.insetBottom;
        this.style = materialShapeState.style;
        if (materialShapeState.padding != null) {
            // Padding is the one field copied deeply, so editing one state's padding Rect leaves
            // the other's alone.
            this.padding = new Rect(materialShapeState.padding);
        }
    }
}
