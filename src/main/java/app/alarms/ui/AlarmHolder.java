package app.alarms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

/**
 * Row holder for one alarm entry. Its four child views are looked up once, so binding never
 * searches the view tree again.
 */
public final class AlarmHolder extends ViewHolder {
    public final TextView dateView;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView timeView;

    public static final int COMPANION = 0;

    public AlarmHolder(View itemView) {
        super(itemView);
        // Each lookup is null-checked before the cast, so a layout without one of these ids fails
        // when the holder is created.
        View findViewById = itemView.findViewById(R.id.date_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.dateView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.timeView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.task_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.labelView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.iconView = (ImageView) findViewById4;
    }
}
