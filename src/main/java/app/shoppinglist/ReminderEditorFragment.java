/*
 * Bottom sheet for one TaskAndCategory: it shows the task name, the category icon, and the
 * reminder's date, time and weekday, or "No Reminder" when the item has none. onCreateView
 * inflates the layout. onViewCreated then finds the views, fills them and attaches
 * ReminderClickListener kind 0 to the set button and kind 1 to the delete button. The
 * ReminderViewModel is prepared lazily in the constructor, and the host activity is stored
 * alongside the item.
 */
package app.shoppinglist;

import android.icu.text.DateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.reminders.flow.ReminderViewModel;
import app.tasks.model.TaskAndCategory;

import com.google.android.material.button.MaterialButton;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import quavono.products.listmaster.R;

public final class ReminderEditorFragment extends BottomSheetDialogFragment {
    public TextView date;

    @NotNull
    public final FragmentActivity host;

    @NotNull
    public final Lazy viewModel;

    public MaterialButton setButton;

    public MaterialButton delete;

    public TextView day;

    public TextView task;

    public TextView time;

    /**
     * Fixed at construction. Its reminder decides between showReminderTime and the "No Reminder"
     * texts.
     */
    public final TaskAndCategory item;

    public ImageView icon;

    public ReminderEditorFragment(@NotNull TaskAndCategory item, @NotNull FragmentActivity host) {
        super();
        this.item = item;
        this.host = host;
        // createViewModelLazy only wraps these producers, and none of them runs until viewModel's
        // value is first read.
        final Function0 factoryProducer$iv = new app.listeners.ProviderFactory(4, this);
        KClass viewModelClass$iv = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
        // The view model for ReminderViewModel is resolved through createViewModelLazy with
        // ReminderViewModelSupplier kinds 0 and 1 and ProviderFactory kind 4.
        this.viewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this, viewModelClass$iv,
                        new app.shoppinglist.ReminderViewModelSupplier(this, 0),
                        new app.shoppinglist.ReminderViewModelSupplier(this, 1),
                        factoryProducer$iv);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_reminder_editor, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view fields are assigned first, because showReminderTime and the checks below read
        // them and throw on a field that is still null.
        this.date = view.findViewById(R.id.reminder_date);
        this.time = view.findViewById(R.id.reminder_time);
        this.delete = view.findViewById(R.id.delete_reminder);
        this.setButton = view.findViewById(R.id.set_reminder);
        this.icon = view.findViewById(R.id.icon);
        this.task = view.findViewById(R.id.reminder_task);
        this.day = view.findViewById(R.id.day_view);
        TaskAndCategory item = this.item;
        // A null reminder shows "No Reminder" with empty time and weekday texts instead of
        // formatting a time.
        if (item.reminder != null) {
            this.showReminderTime(item.reminder.dateTime);
        } else {
            TextView textView = this.date;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
            }

            textView.setText("No Reminder");
            textView = this.time;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("time");
            }

            textView.setText("");
            textView = this.day;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("day");
            }

            textView.setText("");
        }

        MaterialButton button = this.setButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("set");
        }

        // Listener kind 0 is wired to the set button and kind 1 to delete. Both keep a reference
        // to this fragment.
        button.setOnClickListener(new app.shoppinglist.ReminderClickListener(this, 0));
        button = this.delete;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("delete");
        }

        button.setOnClickListener(new app.shoppinglist.ReminderClickListener(this, 1));
        ImageView iconView = this.icon;
        if (iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }

        String imgUrl = item.category.imgUrl;
        // Coil loads the category image asynchronously into the icon. It shows the placeholder
        // until the image arrives, and the same placeholder if loading fails.
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());

        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(iconView.getContext());
        requestBuilder.data(imgUrl);
        requestBuilder.target(iconView);
        requestBuilder.crossfade(true);
        requestBuilder.placeholder(R.drawable.image_placeholder);
        requestBuilder.error(R.drawable.image_placeholder);
        imageLoader.enqueue(requestBuilder.build());

        TextView taskView = this.task;
        if (taskView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
        }

        // The name comes from the item given at construction, not from the view model.
        taskView.setText((CharSequence) this.item.task.name);
    }

    /**
     * Fills date, time and day from one epoch-millisecond value. The weekday uses pattern EEEE,
     * the full day name, such as Monday in English. It must run after onViewCreated has set the
     * three views, or an uninitialized-property exception is thrown.
     */
    public final void showReminderTime(long dateTime) {
        Locale locale = Locale.getDefault();
        // LONG and SHORT in the default locale. The locale is read on every
        // call, so a locale change takes effect on the next call.
        Format dateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale);
        locale = Locale.getDefault();
        Format timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        locale = Locale.getDefault();
        // A new SimpleDateFormat is built on each call, so no formatter is shared between calls.
        Format dayFormat = new SimpleDateFormat("EEEE", locale);

        TextView textView = this.date;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
        }

        textView.setText((CharSequence) dateFormat.format(dateTime));

        textView = this.time;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
        }

        textView.setText((CharSequence) timeFormat.format(dateTime));

        textView = this.day;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("day");
        }

        textView.setText((CharSequence) dayFormat.format(dateTime));
    }
}
