/*
 * Shows tasks with their reminders, one reminder_item row each. For every bound row it writes the
 * reminder's date and time and the task name, and loads the category image with Coil. It then sets
 * a row click that hands the task to AlarmsFragment through ClickHandler. Items are compared
 * through ItemDiffCallback, so the shown list changes by submitting a new list to this
 * ListAdapter.
 */
package app.alarms.ui;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.tasks.Reminder;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.model.TaskAndCategory;
import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.alarms.AlarmsFragment;

import java.util.Locale;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AlarmsAdapter extends ListAdapter {
    public final AlarmsFragment alarmsFragment;

    public AlarmsAdapter(AlarmsFragment alarmsFragment) {
        super(new ItemDiffCallback(2));
        this.alarmsFragment = alarmsFragment;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        AlarmHolder alarmHolder = (AlarmHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        TaskAndCategory taskAndCategory = (TaskAndCategory) item;
        AlarmsFragment alarmsFragment = this.alarmsFragment;
        Intrinsics.checkNotNullParameter(alarmsFragment, "listeners");
        Reminder reminder = taskAndCategory.reminder;
        // Date and time are written only for a task with a reminder. The name and icon below are
        // set for every row.
        if (reminder != null) {
            // The long date form in the device locale. The time uses a fixed 12-hour
            // pattern, so 14:05 shows as 02:05 PM.
            DateFormat dateInstance = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
            long dateTime = reminder.dateTime;
            String dateText = dateInstance.format(Long.valueOf(dateTime));
            Intrinsics.checkNotNullExpressionValue(dateText, "format(...)");
            alarmHolder.dateView.setText(dateText);
            DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            String timeText = dateFormat.format(Long.valueOf(dateTime));
            Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
            alarmHolder.timeView.setText(timeText);
        }
        alarmHolder.labelView.setText(taskAndCategory.task.name);
        String imgUrl = taskAndCategory.category.imgUrl;
        ImageView iconView = alarmHolder.iconView;
        // Coil loads the image asynchronously. The same placeholder shows while loading and also
        // stays in place when the load fails.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(iconView.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(iconView.getContext());
        request.data(imgUrl);
        request.target(iconView);
        request.placeholder(R.drawable.image_placeholder);
        request.error(R.drawable.image_placeholder);
        request.crossfade(true);
        imageLoader.enqueue(request.build());
        // A new listener is made on every bind, so a click carries the task now at this position,
        // not the one the holder was first bound to.
        ClickHandler clickHandler = new ClickHandler(alarmsFragment, 2, taskAndCategory);
        alarmHolder.itemView.setOnClickListener(clickHandler);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLayout, "inflate(...)");
        return new AlarmHolder(itemLayout);
    }
}
