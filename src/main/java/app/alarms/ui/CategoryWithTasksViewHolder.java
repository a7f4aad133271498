/*
 * Caches the views of one category card: its title, its image and a nested RecyclerView that
 * previews tasks. Each lookup is null-checked, so a layout missing one of these ids fails when the
 * holder is built.
 */
package app.alarms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quavono.products.listmaster.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryWithTasksViewHolder extends ViewHolder {
    public static final int viewType = 0;
    public final ImageView expandIcon;
    public final RecyclerView taskList;
    public final TextView titleView;

    public CategoryWithTasksViewHolder(View view) {
        super(view);
        View foundTitle = view.findViewById(R.id.categoryTitle);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        this.titleView = (TextView) foundTitle;
        View foundTaskList = view.findViewById(R.id.taskList);
        Intrinsics.checkNotNullExpressionValue(foundTaskList, "findViewById(...)");
        this.taskList = (RecyclerView) foundTaskList;
        View foundImage = view.findViewById(R.id.category_img);
        Intrinsics.checkNotNullExpressionValue(foundImage, "findViewById(...)");
        // TaskListAdapter loads the category's image URL into this view, so it shows the category
        // picture.
        this.expandIcon = (ImageView) foundImage;
    }
}
