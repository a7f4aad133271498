/*
 * Holds the views of one category card: title, item count, edit and delete icons, and a nested
 * RecyclerView under the list_preview id. The views are found once in the constructor, so an
 * adapter can bind them repeatedly.
 */
package app.alarms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

public final class CategoryHolder extends ViewHolder {

    public static final int COMPANION = 0;
    public static final int TYPE_UNUSED = 0;
    public final TextView countView;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    /**
     * This is a nested list. Whatever binds the holder must give it an adapter and a layout
     * manager before it can show rows.
     */
    public final RecyclerView itemList;
    public final TextView titleView;

    /**
     * A missing id or a view of the wrong class makes the constructor throw, so the inflated
     * layout must contain all five views with these types.
     */
    public CategoryHolder(View itemView) {
        super(itemView);
        View foundTitle = itemView.findViewById(R.id.list_title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        this.titleView = (TextView) foundTitle;
        View foundPreview = itemView.findViewById(R.id.list_preview);
        Intrinsics.checkNotNullExpressionValue(foundPreview, "findViewById(...)");
        this.itemList = (RecyclerView) foundPreview;
        View foundCount = itemView.findViewById(R.id.count_view);
        Intrinsics.checkNotNullExpressionValue(foundCount, "findViewById(...)");
        this.countView = (TextView) foundCount;
        View foundEditIcon = itemView.findViewById(R.id.edit_icon);
        Intrinsics.checkNotNullExpressionValue(foundEditIcon, "findViewById(...)");
        this.editIcon = (ImageView) foundEditIcon;
        View foundDeleteIcon = itemView.findViewById(R.id.delete_icon);
        Intrinsics.checkNotNullExpressionValue(foundDeleteIcon, "findViewById(...)");
        this.deleteIcon = (ImageView) foundDeleteIcon;
    }
}
