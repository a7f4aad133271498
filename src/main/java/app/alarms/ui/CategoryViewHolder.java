/*
 * Caches the title, icon and checkmark views of one inflated category row, so CategoryAdapter can
 * bind them without looking them up again. Each lookup is null-checked, so a layout that lacks any
 * of the three ids fails when the holder is built rather than when it is bound.
 */
package app.alarms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavono.products.listmaster.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends ViewHolder {
    public static final int viewType = 0;
    public final ImageView checkmark;
    public final ImageView icon;
    public final TextView titleView;

    public CategoryViewHolder(View view) {
        super(view);
        View foundTitle = view.findViewById(R.id.category_title_id);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        this.titleView = (TextView) foundTitle;
        View foundIcon = view.findViewById(R.id.category_icon);
        Intrinsics.checkNotNullExpressionValue(foundIcon, "findViewById(...)");
        this.icon = (ImageView) foundIcon;
        View foundCheckmark = view.findViewById(R.id.checkmark);
        Intrinsics.checkNotNullExpressionValue(foundCheckmark, "findViewById(...)");
        this.checkmark = (ImageView) foundCheckmark;
    }
}
