/*
 * Caches every view of one task row for TaskAdapter, which fills them and wires their click
 * listeners on each bind. A row has two ConstraintLayouts, a read-only view and an inline editor,
 * and TaskAdapter shows one at a time. The title and the editor's EditText both show the task
 * name. The holder also keeps its adapter, so the listeners built from it can reach the adapter's
 * editing state and its TaskListener.
 */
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

public final class TaskHolder extends ViewHolder {

    public static final int COMPANION = 0;
    /**
     * The adapter that created this holder. CheckClickListener, ExpandClickListener and
     * TaskClickListener go through it to start or end editing.
     */
    public final TaskAdapter callbacks;
    public final CheckBox checkBox;
    public final ConstraintLayout editMode;
    /**
     * When setEditingTask commits this row, this field's text becomes the task's new name, read
     * through the EditingTask that carries this same EditText.
     */
    public final EditText editText;
    public final TextView endView;
    /**
     * Found under the cancelled_line id and passed to onTaskMenu when the check box is tapped.
     */
    public final View divider;
    public final ImageView iconView;
    /**
     * leftIcon and iconView both show the category image; leftIcon also triggers onTaskDelete.
     */
    public final ImageView leftIcon;
    public final ImageButton menuButton;
    public final ImageView rightIcon;
    /**
     * startView and endView both show the reminder time and are cleared when the task has none.
     */
    public final TextView startView;
    public final TextView titleView;
    public final ConstraintLayout viewMode;

    /**
     * A null adapter throws before any view lookup. Every id below must exist in the inflated
     * task_item layout, or the constructor throws.
     */
    public TaskHolder(View itemView, TaskAdapter holderCallbacks) {
        super(itemView);
        Intrinsics.checkNotNullParameter(holderCallbacks, "holderCallbacks");
        this.callbacks = holderCallbacks;
        View foundTitle = itemView.findViewById(R.id.task_title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
        this.titleView = (TextView) foundTitle;
        View foundCheckBox = itemView.findViewById(R.id.check_box);
        Intrinsics.checkNotNullExpressionValue(foundCheckBox, "findViewById(...)");
        this.checkBox = (CheckBox) foundCheckBox;
        View foundCancelledLine = itemView.findViewById(R.id.cancelled_line);
        Intrinsics.checkNotNullExpressionValue(foundCancelledLine, "findViewById(...)");
        this.divider = foundCancelledLine;
        View foundIcon = itemView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(foundIcon, "findViewById(...)");
        this.iconView = (ImageView) foundIcon;
        View foundStartTime = itemView.findViewById(R.id.start_time);
        Intrinsics.checkNotNullExpressionValue(foundStartTime, "findViewById(...)");
        this.startView = (TextView) foundStartTime;
        View foundEndTime = itemView.findViewById(R.id.end_time);
        Intrinsics.checkNotNullExpressionValue(foundEndTime, "findViewById(...)");
        this.endView = (TextView) foundEndTime;
        View foundMenuButton = itemView.findViewById(R.id.menu_button);
        Intrinsics.checkNotNullExpressionValue(foundMenuButton, "findViewById(...)");
        this.menuButton = (ImageButton) foundMenuButton;
        View foundEditText = itemView.findViewById(R.id.edit_text);
        Intrinsics.checkNotNullExpressionValue(foundEditText, "findViewById(...)");
        this.editText = (EditText) foundEditText;
        View foundLeftIcon = itemView.findViewById(R.id.left_icon);
        Intrinsics.checkNotNullExpressionValue(foundLeftIcon, "findViewById(...)");
        this.leftIcon = (ImageView) foundLeftIcon;
        View foundRightIcon = itemView.findViewById(R.id.right_icon);
        Intrinsics.checkNotNullExpressionValue(foundRightIcon, "findViewById(...)");
        this.rightIcon = (ImageView) foundRightIcon;
        View foundViewMode = itemView.findViewById(R.id.view_mode);
        Intrinsics.checkNotNullExpressionValue(foundViewMode, "findViewById(...)");
        this.viewMode = (ConstraintLayout) foundViewMode;
        View foundEditMode = itemView.findViewById(R.id.edit_mode);
        Intrinsics.checkNotNullExpressionValue(foundEditMode, "findViewById(...)");
        this.editMode = (ConstraintLayout) foundEditMode;
    }
}
