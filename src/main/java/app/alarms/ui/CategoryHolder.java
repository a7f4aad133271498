package app.alarms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

/**
 * Holder for a category card: title, item count, edit and delete icons, and a nested RecyclerView
 * in itemList.
 */
public final class CategoryHolder extends ViewHolder {

    public static final int COMPANION = 0;
    public static final int TYPE_UNUSED = 0;
    public final TextView countView;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final RecyclerView itemList;
    public final TextView titleView;

    /**
     * Views are found once per holder. Each lookup is null-checked before the cast, so a layout
     * lacking an id fails when the holder is created, not when it is bound.
     */
    public CategoryHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.list_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.list_preview);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.itemList = (RecyclerView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.count_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.countView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.edit_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.editIcon = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.delete_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.deleteIcon = (ImageView) findViewById5;
    }
}
