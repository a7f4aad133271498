package app.alarms.ui;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import diff.ItemDiffCallback;
import app.tasks.Reminder;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.model.TaskAndCategory;
import quavono.products.listmaster.fragments.alarms.AlarmsFragment;

import java.util.Locale;

import s0.H_2;
import s0.n0_2;

/**
 * Shows tasks with their reminder date and time, task name and category icon. Row clicks are
 * passed to the fragment.
 */
public final class AlarmsAdapter extends H_2 {
    public final AlarmsFragment alarmsFragment;

    public AlarmsAdapter(AlarmsFragment alarmsFragment) {
        super(new ItemDiffCallback(2));
        this.alarmsFragment = alarmsFragment;
    }

    @Override
    public final void d(n0_2 holder, int position) {
        AlarmHolder alarmHolder = (AlarmHolder) holder;
        Object item = c.f.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        TaskAndCategory taskAndCategory = (TaskAndCategory) item;
        AlarmsFragment alarmsFragment = this.alarmsFragment;
        Intrinsics.checkNotNullParameter(alarmsFragment, "listeners");
        Reminder reminder = taskAndCategory.reminder;
        if (reminder != null) {
            // Style 1 is the long date form in the device locale. The time uses a fixed 12-hour
            // pattern, so 14:05 shows as 02:05 PM.
            DateFormat dateInstance = DateFormat.getDateInstance(1, Locale.getDefault());
            long dateTime = reminder.dateTime;
            String str = dateInstance.format(Long.valueOf(dateTime));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            alarmHolder.dateView.setText(str);
            DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            String timeText = dateFormat.format(Long.valueOf(dateTime));
            Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
            alarmHolder.timeView.setText(timeText);
        }
        alarmHolder.labelView.setText(taskAndCategory.task.name);
        String imgUrl = taskAndCategory.category.imgUrl;
        ImageView imageView = alarmHolder.iconView;
        f1.j imageLoader = f1.a_2.a(imageView.getContext());
        p1.h_2 request = new p1.h_2(imageView.getContext());
        request.c = imgUrl;
        request.e(imageView);
        request.d(2131165358);
        request.c(2131165358);
        request.b();
        imageLoader.b(request.a());
        // A new ClickHandler is made on every bind with mode 2 and this row's item, so a recycled
        // row never keeps an earlier item.
        ClickHandler clickHandler = new ClickHandler(alarmsFragment, 2, taskAndCategory);
        alarmHolder.a.setOnClickListener(clickHandler);
    }

    @Override
    public final n0_2 e(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int companion = AlarmHolder.COMPANION;
        // attachToRoot is false, so the parent only supplies layout params. The row is attached
        // later by the list.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427463, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new AlarmHolder(inflate);
    }
}
