/*
 * Draws the outline of a shape as a stroke whose colour runs from top to bottom. The four stroke
 * colours are each laid over the current border tint colour. The gradient is rebuilt only when
 * dirty is set, which happens at construction and whenever onStateChange finds a new tint colour.
 * setAlpha and setColorFilter change the paint directly and need no rebuild.
 */
package app.fab.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * Material's border of a floating action button: the outline of its shape, stroked with a
 * gradient from the top stroke colours to the end ones laid over the border tint. dirty marks
 * that the gradient must be built again.
 */
public class BorderDrawable extends Drawable {
    public final ShapeAppearanceModel shapeAppearance;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int topOuterStrokeColor;
    public int topInnerStrokeColor;
    public int endOuterStrokeColor;
    public int endInnerStrokeColor;
    public float borderWidth;
    public int borderTintColor;
    public ColorStateList borderTint;
    public boolean dirty = true;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public BorderDrawable(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        // The unrounded bounds give the gradient's extent; the inset comes later, so the gradient
        // spans the full height.
        rect.set(getBounds());
        if (dirty) {
            // compositeColors draws each stroke colour over the tint, so the stroke colour's alpha
            // decides how much tint shows. A fully transparent stroke colour yields the plain
            // borderTintColor; an opaque one hides it.
            int[] colors = {
                    ColorUtils.compositeColors(topOuterStrokeColor, borderTintColor),
                    ColorUtils.compositeColors(topInnerStrokeColor, borderTintColor),
                    ColorUtils.compositeColors(endInnerStrokeColor, borderTintColor),
                    ColorUtils.compositeColors(endOuterStrokeColor, borderTintColor)};
            // The gradient is vertical, with x fixed at 0. A null positions array spaces the four
            // colours evenly at 0, 1/3, 2/3 and 1, and CLAMP holds the end colours beyond. The
            // gradient keeps the top and bottom it was built with until dirty is set again.
            paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, colors, null, Shader.TileMode.CLAMP));
            dirty = false;
        }
        float inset = paint.getStrokeWidth() / 2;
        // The stroke is centred on the path, so moving in by half its width keeps it inside the
        // bounds.
        rect.inset(inset, inset);
        ShapeAppearancePathProvider.getInstance().calculatePath(shapeAppearance, 1.0f, rect, path);
        canvas.drawPath(path, paint);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (borderTint != null) {
            // The current colour is the fallback, so a state the tint list has no entry for
            // changes nothing.
            int color = borderTint.getColorForState(state, borderTintColor);
            if (color != borderTintColor) {
                borderTintColor = color;
                dirty = true;
            }
        }
        // Returns true while a rebuild is pending, even one pending from before this call, which
        // asks the drawable to redraw.
        return dirty;
    }

    @Override
    public boolean isStateful() {
        // Stateful only through a state-dependent tint.
        return (borderTint != null && borderTint.isStateful()) || super.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // A zero or negative border width reports TRANSPARENT.
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }
}
