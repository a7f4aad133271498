package app.alarms.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

/**
 * Holder for a header row with a title and a value. Both lookups are null-checked, so the layout
 * must define both ids.
 */
public final class HeaderHolder extends ViewHolder {

    public static final int COMPANION = 0;
    public static final int TYPE_UNUSED = 0;
    public final TextView titleView;
    public final TextView valueView;

    public HeaderHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.preview_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.number_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.valueView = (TextView) findViewById2;
    }
}
