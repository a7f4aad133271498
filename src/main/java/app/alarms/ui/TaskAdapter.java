/*
 * Binds task rows of one list type, given as a TickStatus. Each row switches between a read-only
 * layout and an inline editor. The row in edit mode is tracked by an EditingTask holding an index,
 * a type and an EditText. Row listeners don't change it here; they report a new EditingTask to the
 * TaskListener fragment through onEditingChanged. setEditingTask is where a new one is stored: it
 * commits the old row, then redraws the new one. Binding also formats the reminder time, colours
 * it by whether it has passed, and wires the check box, menu and side icons to the listener.
 */
package app.alarms.ui;

import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;
import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.model.TaskAndCategory;

import java.text.Format;
import java.util.Locale;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import quavono.products.listmaster.R;

public final class TaskAdapter extends ListAdapter {
    /**
     * The row being edited, or null before any edit; a taskIndex of -1 or -2 means no row.
     * setEditingTask replaces it and may reset the old object's index to -1.
     */
    public EditingTask editingTask;
    public final Fragment listener;
    /**
     * -2 marks editing ended through onViewRecycled(). Unlike -1, it stops setEditingTask from calling
     * Adapter.notifyItemChanged for the old row.
     */
    public final int noPosition;
    /**
     * Identifies which list this adapter draws. An EditingTask affects rows here only when its
     * adapterType is this same value.
     */
    public final TickStatus taskType;

    public TaskAdapter(TaskListener taskListener, TickStatus taskType) {
        super(new ItemDiffCallback(2));
        this.listener = (Fragment) taskListener;
        this.taskType = taskType;
        this.noPosition = -2;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNull(item);
        TaskAndCategory taskAndCategory = (TaskAndCategory) item;
        EditingTask editingTask = this.editingTask;
        boolean isEditing = false;
        // A row is drawn in edit mode when the stored EditingTask has this adapter's type and an
        // index equal to the position. For example, index 3 opens row 3, while -1 or -2 open none.
        if (editingTask != null && editingTask.adapterType == this.taskType && editingTask.taskIndex == position) {
            isEditing = true;
        }
        Intrinsics.checkNotNullParameter(this.listener, "listener");
        Intrinsics.checkNotNullParameter(this.taskType, "type");
        Task task = taskAndCategory.task;
        TextView textView = taskHolder.titleView;
        String name = task.name;
        textView.setText(name);
        CheckBox checkBox = taskHolder.checkBox;
        checkBox.setChecked(task.isTicked);
        EditText editText = taskHolder.editText;
        // The label and the editor both get the stored name. An edit therefore starts from the
        // saved text, and any text left in a recycled holder's editor is overwritten.
        editText.setText(name);
        // Gives the editor an EnterKeyListener, which drops its focus on a matching key press.
        editText.setOnKeyListener(new EnterKeyListener(taskHolder));
        Category category = taskAndCategory.category;
        String imgUrl = category.imgUrl;
        ImageView leftIcon = taskHolder.leftIcon;
        // leftIcon gets the category image here, and iconView gets the same image further down
        // with identical settings.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(leftIcon.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(leftIcon.getContext());
        request.data(imgUrl);
        request.target(leftIcon);
        request.crossfade(true);
        request.placeholder(R.drawable.task_icon_placeholder);
        request.error(R.drawable.connection_error);
        imageLoader.enqueue(request.build());
        ConstraintLayout viewMode = taskHolder.viewMode;
        ConstraintLayout editMode = taskHolder.editMode;
        // Exactly one of the two layouts is visible after each bind. Focus is requested on the
        // editor only when the row is in edit mode.
        if (isEditing) {
            viewMode.setVisibility(View.GONE);
            editMode.setVisibility(View.VISIBLE);
            editMode.requestFocus();
        } else {
            editMode.setVisibility(View.GONE);
            viewMode.setVisibility(View.VISIBLE);
        }
        // Tapping the read-only layout asks to edit this row. Tapping the editor's background asks
        // to end editing with index -1.
        viewMode.setOnClickListener(new TaskClickListener(taskHolder, 0));
        editMode.setOnClickListener(new TaskClickListener(taskHolder, 1));
        TickStatus taskType = this.taskType;
        // The check box, menu button and both side icons each get a new listener on every bind,
        // carrying this row's task.
        checkBox.setOnClickListener(new CheckClickListener(taskHolder, (TaskListener) this.listener, taskAndCategory, taskType));
        ImageView iconView = taskHolder.iconView;
        coil.ImageLoader iconLoader = coil.Coil.imageLoader(iconView.getContext());
        coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(iconView.getContext());
        iconRequest.data(category.imgUrl);
        iconRequest.target(iconView);
        iconRequest.crossfade(true);
        iconRequest.placeholder(R.drawable.task_icon_placeholder);
        iconRequest.error(R.drawable.connection_error);
        iconLoader.enqueue(iconRequest.build());
        ExpandClickListener expandClickListener = new ExpandClickListener(taskHolder, (TaskListener) this.listener, taskAndCategory);
        taskHolder.menuButton.setOnClickListener(expandClickListener);
        TextView endView = taskHolder.endView;
        TextView startView = taskHolder.startView;
        Reminder reminder = taskAndCategory.reminder;
        // Start and end views get the same reminder time, formatted in the device locale as month
        // abbreviation, day, 12-hour time and AM/PM marker.
        if (reminder != null) {
            Format dateFormat = new SimpleDateFormat("MMM-dd hh:mm a", Locale.getDefault());
            long dateTime = reminder.dateTime;
            String startText = dateFormat.format(Long.valueOf(dateTime));
            Intrinsics.checkNotNullExpressionValue(startText, "format(...)");
            startView.setText(startText);
            Format endFormat = new SimpleDateFormat("MMM-dd hh:mm a", Locale.getDefault());
            String endText = endFormat.format(Long.valueOf(dateTime));
            Intrinsics.checkNotNullExpressionValue(endText, "format(...)");
            endView.setText(endText);
            long currentTimeMillis = System.currentTimeMillis();
            View view = taskHolder.itemView;
            // A reminder later than now uses the normal colour. One at or before the current
            // millisecond uses the overdue colour.
            if (dateTime > currentTimeMillis) {
                // Colours are copied from the current text colour of two views in the row layout.
                // Both the text_color_normal and text_color_overdue ids must exist there, or
                // findViewById returns null and this line throws.
                TextView normalColorView = (TextView) view.findViewById(R.id.text_color_normal);
                int normalColor = normalColorView.getCurrentTextColor();
                startView.setTextColor(normalColor);
                endView.setTextColor(normalColor);
            } else {
                TextView overdueColorView = (TextView) view.findViewById(R.id.text_color_overdue);
                int overdueColor = overdueColorView.getCurrentTextColor();
                startView.setTextColor(overdueColor);
                endView.setTextColor(overdueColor);
            }
        }
        // Without a reminder both views are cleared, and their text colours stay as last set.
        if (reminder == null) {
            startView.setText("");
            endView.setText("");
        }
        // leftIcon gets ActionClickListener mode 0 (onTaskDelete) and rightIcon gets mode 1
        // (onTaskMove).
        leftIcon.setOnClickListener(new ActionClickListener((TaskListener) this.listener, taskAndCategory, 0));
        ActionClickListener moveClickListener = new ActionClickListener((TaskListener) this.listener, taskAndCategory, 1);
        ImageView rightIcon = taskHolder.rightIcon;
        rightIcon.setOnClickListener(moveClickListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLayout, "inflate(...)");
        // Each holder keeps this adapter so its listeners can reach setEditingPosition, taskType
        // and the listener.
        return new TaskHolder(itemLayout, this);
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EditingTask editingTask = this.editingTask;
        TickStatus adapterType = editingTask != null ? editingTask.adapterType : null;
        TickStatus tickStatus = this.taskType;
        // Only recycling the editing row's holder ends the edit. An unbound holder reports
        // position -1 and so matches an EditingTask already at -1, which is then reported again as
        // -2.
        if (adapterType == tickStatus && editingTask != null && holder.getBindingAdapterPosition() == editingTask.taskIndex) {
            setEditingPosition(this.noPosition);
        }
    }

    /**
     * Leaves editingTask unchanged. It reports a copy of the current EditingTask to the listener,
     * with the new index but the same type and EditText. It does nothing when no edit is tracked.
     */
    public final void setEditingPosition(int position) {
        EditingTask editingTask = this.editingTask;
        if (editingTask != null) {
            EditingTask movedEditingTask = new EditingTask(position, editingTask.adapterType, editingTask.editText);
            ((TaskListener) this.listener).onEditingChanged(movedEditingTask);
        }
    }

    /**
     * Commits the row being left before switching. If its text differs from the stored name, a
     * renamed copy of the task goes to onTaskCheck. Otherwise the old index is set to -1, and
     * Adapter.notifyItemChanged is called for it unless the new index is noPosition. The new EditingTask is
     * then stored, and Adapter.notifyItemChanged is called for its index when it has this type and the index is
     * 0 or more.
     */
    public final void setEditingTask(EditingTask newEditingTask) {
        Intrinsics.checkNotNullParameter(newEditingTask, "newEditingTask");
        EditingTask oldEditingTask = this.editingTask;
        TickStatus tickStatus = this.taskType;
        if (oldEditingTask != null && oldEditingTask.adapterType == tickStatus) {
            int index = oldEditingTask.taskIndex;
            if (index >= 0 && index < getItemCount()) {
                // Indexes -1 and -2 mean no row, so the item lookup is skipped for them.
                // So is an index that the list no longer has (a row ticked away while another was tapped).
                TaskAndCategory taskAndCategory = (TaskAndCategory) getItem(index);
                Task task = taskAndCategory.task;
                EditText editText = oldEditingTask.editText;
                // Compares the stored name with the editor's current text. For example, stored
                // "Milk" and typed "Oat milk" sends a renamed copy; on that path the old index is
                // not reset and no redraw is requested.
                if (!Intrinsics.areEqual(task.name, editText.getText().toString())) {
                    task = Task.copyWith(taskAndCategory.task, editText.getText().toString(), false, 0, 59);
                    ((TaskListener) this.listener).onTaskCheck(TaskAndCategory.copy(taskAndCategory, task, null, 6));
                } else {
                    int taskIndex = oldEditingTask.taskIndex;
                    EditingTask editingTask3 = this.editingTask;
                    Intrinsics.checkNotNull(editingTask3);
                    // The reset is made on the old object before the new one replaces it, so any
                    // code that still holds that same EditingTask sees -1.
                    editingTask3.taskIndex = -1;
                    EditingTask editingTask4 = this.editingTask;
                    if ((editingTask4 != null ? editingTask4.adapterType : null) == tickStatus && newEditingTask.taskIndex != this.noPosition) {
                        notifyItemChanged(taskIndex);
                    }
                }
            }
        }
        // Stored even when its type belongs to another adapter; in that case rows bound here
        // afterwards are all drawn read-only.
        this.editingTask = newEditingTask;
        if (newEditingTask.adapterType == tickStatus) {
            int newIndex = newEditingTask.taskIndex;
            if (newIndex >= 0) {
                notifyItemChanged(newIndex);
            }
        }
    }
}
