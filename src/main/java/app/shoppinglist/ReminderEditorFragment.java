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

/**
 * Bottom-sheet style editor for one task's reminder. The view fields start null and are bound in
 * onViewCreated. Reading any of them earlier throws UninitializedPropertyAccessException.
 */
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

    public final TaskAndCategory item;

    public ImageView icon;

    /**
     * Both arguments are kept for the fragment's lifetime. The item is read once, in
     * onViewCreated, so later changes to it are not shown.
     */
    public ReminderEditorFragment(@NotNull TaskAndCategory item, @NotNull FragmentActivity host) {
        super();
        this.item = item;
        this.host = host;
        final Function0 factoryProducer$iv = new app.listeners.ProviderFactory(4, this);
        KClass viewModelClass$iv = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
        // The view model for ReminderViewModel is resolved through f3.b_2.n with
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
        // attachToRoot is false: the fragment adds the returned view to the container itself, so
        // attaching here would add it twice.
        View var4 = inflater.inflate(R.layout.fragment_reminder_editor, container, false);
        return var4;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.date = view.findViewById(R.id.reminder_date);
        this.time = view.findViewById(R.id.reminder_time);
        this.delete = view.findViewById(R.id.delete_reminder);
        this.setButton = view.findViewById(R.id.set_reminder);
        this.icon = view.findViewById(R.id.icon);
        this.task = view.findViewById(R.id.reminder_task);
        this.day = view.findViewById(R.id.day_view);
        TaskAndCategory item = this.item;
        // A missing reminder shows "No Reminder" and blanks the time and day, so nothing from an
        // earlier binding is left on screen.
        if (item.reminder != null) {
            this.showReminderTime(item.reminder.dateTime);
        } else {
            TextView var10000 = this.date;
            if (var10000 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
            }

            var10000.setText("No Reminder");
            var10000 = this.time;
            if (var10000 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("time");
            }

            var10000.setText("");
            var10000 = this.day;
            if (var10000 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("day");
            }

            var10000.setText("");
        }

        MaterialButton set = this.setButton;
        if (set == null) {
            Intrinsics.throwUninitializedPropertyAccessException("set");
        }

        // Listener kind 0 handles the set button and kind 1 handles delete; the kind number picks
        // the behaviour.
        set.setOnClickListener(new app.shoppinglist.ReminderClickListener(this, 0));
        set = this.delete;
        if (set == null) {
            Intrinsics.throwUninitializedPropertyAccessException("delete");
        }

        set.setOnClickListener(new app.shoppinglist.ReminderClickListener(this, 1));
        ImageView var6 = this.icon;
        if (var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }

        String var7 = item.category.imgUrl;
        ImageLoader var8 = Coil.imageLoader(var6.getContext());

        ImageRequest.Builder var10001 = new ImageRequest.Builder(var6.getContext());
        var10001.data(var7);
        var10001.target(var6);
        var10001.crossfade(true);
        var10001.placeholder(R.drawable.image_placeholder);
        var10001.error(R.drawable.image_placeholder);
        var8.enqueue(var10001.build());

        TextView var10000 = this.task;
        if (var10000 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("task");
        }

        // The task name is set last, after the image request is queued.
        var10000.setText((CharSequence) this.item.task.name);
    }

    /**
     * Must run after onViewCreated, because it writes to date, time and day. dateTime is passed
     * boxed as a Long, which date formats read as epoch milliseconds.
     */
    public final void showReminderTime(long dateTime) {
        Locale var2 = Locale.getDefault();
        // Style 1 is LONG and style 3 is SHORT in the default locale. The locale is read on every
        // call, so a locale change takes effect on the next call.
        Format dateFormat = DateFormat.getDateInstance(1, var2);
        var2 = Locale.getDefault();
        Format timeFormat = DateFormat.getTimeInstance(3, var2);
        var2 = Locale.getDefault();
        // "EEEE" is the full weekday name, for example "Monday" in an English locale.
        Format dayFormat = new SimpleDateFormat("EEEE", var2);

        TextView var6 = this.date;
        if (var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
        }

        var6.setText((CharSequence) dateFormat.format(dateTime));

        var6 = this.time;
        if (var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
        }

        var6.setText((CharSequence) timeFormat.format(dateTime));

        var6 = this.day;
        if (var6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("day");
        }

        var6.setText((CharSequence) dayFormat.format(dateTime));
    }
}
