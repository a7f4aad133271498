/*
 * Holds the four views of one reminder row. They are found once when the holder is created, so
 * AlarmsAdapter can fill them on every bind without searching the layout again.
 */
package app.alarms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

public final class AlarmHolder extends ViewHolder {
    public final TextView dateView;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView timeView;

    public static final int COMPANION = 0;

    /**
     * Each lookup is null-checked before its cast. A layout that lacks any of these ids makes the
     * constructor throw, and a view of the wrong class fails the cast with ClassCastException.
     */
    public AlarmHolder(View itemView) {
        super(itemView);
        View foundDate = itemView.findViewById(R.id.date_view);
        Intrinsics.checkNotNullExpressionValue(foundDate, "findViewById(...)");
        this.dateView = (TextView) foundDate;
        View foundTime = itemView.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(foundTime, "findViewById(...)");
        this.timeView = (TextView) foundTime;
        View foundTitle = itemView.findViewById(R.id.task_title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        this.labelView = (TextView) foundTitle;
        View foundIcon = itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(foundIcon, "findViewById(...)");
        this.iconView = (ImageView) foundIcon;
    }
}
