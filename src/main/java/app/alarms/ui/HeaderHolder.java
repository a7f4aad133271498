/*
 * Holds the title and number text views of a header row, found once so an adapter can set them on
 * each bind.
 */
package app.alarms.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

public final class HeaderHolder extends ViewHolder {

    public static final int COMPANION = 0;
    public static final int TYPE_UNUSED = 0;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Both ids must exist in the inflated layout; a missing one makes the constructor throw.
     */
    public HeaderHolder(View itemView) {
        super(itemView);
        View foundTitle = itemView.findViewById(R.id.preview_title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        this.titleView = (TextView) foundTitle;
        View foundNumber = itemView.findViewById(R.id.number_view);
        Intrinsics.checkNotNullExpressionValue(foundNumber, "findViewById(...)");
        this.valueView = (TextView) foundNumber;
    }
}
