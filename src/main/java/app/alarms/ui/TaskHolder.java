package app.alarms.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

/**
 * Row holder for a task with two layouts, viewMode and editMode. The adapter shows exactly one of
 * them, depending on whether this row is being edited.
 */
public final class TaskHolder extends ViewHolder {

    public static final int COMPANION = 0;
    public final TaskAdapter callbacks;
    public final CheckBox checkBox;
    public final ConstraintLayout editMode;
    public final EditText editText;
    public final TextView endView;
    public final View divider;
    public final ImageView iconView;
    public final ImageView leftIcon;
    public final ImageButton menuButton;
    public final ImageView rightIcon;
    public final TextView startView;
    public final TextView titleView;
    public final ConstraintLayout viewMode;

    /**
     * callbacks is the owning TaskAdapter, which click listeners use to change or clear the
     * editing row. It must not be null.
     */
    public TaskHolder(View itemView, TaskAdapter holderCallbacks) {
        super(itemView);
        Intrinsics.checkNotNullParameter(holderCallbacks, "holderCallbacks");
        this.callbacks = holderCallbacks;
        // All views are found once here and null-checked before the cast, so a layout without one
        // of these ids fails when the holder is created. divider stays a plain View because it is
        // passed as the task menu's anchor.
        View findViewById = itemView.findViewById(R.id.task_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.check_box);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.cancelled_line);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.divider = findViewById3;
        View findViewById4 = itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.iconView = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.start_time);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.startView = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.end_time);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.endView = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.menu_button);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.menuButton = (ImageButton) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.edit_text);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.editText = (EditText) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.left_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.leftIcon = (ImageView) findViewById9;
        View findViewById10 = itemView.findViewById(R.id.right_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.rightIcon = (ImageView) findViewById10;
        View findViewById11 = itemView.findViewById(R.id.view_mode);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.viewMode = (ConstraintLayout) findViewById11;
        View findViewById12 = itemView.findViewById(R.id.edit_mode);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.editMode = (ConstraintLayout) findViewById12;
    }
}
