package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** What TaskListDao's merged progress-drawable hook loads its star drawables from. */
public interface DrawableProvider {
    Drawable getDrawable(Context context, int resId);
}
