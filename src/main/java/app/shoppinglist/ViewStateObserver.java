package app.shoppinglist;

import android.icu.text.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import app.alarms.ui.CategoryAdapter;
import app.alarms.ui.EditingTask;
import app.alarms.ui.TaskAdapter;
import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.TaskList;
import app.view.binding.CategoryListBinding;

import java.text.Format;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import quavono.products.listmaster.R;

/**
 * Observer callbacks for ShoppingListFragment. kind selects which LiveData value var1 holds: 0
 * unticked tasks, 1 ticked tasks, 2 categories, 3 selected category, 4 editing task, 5 task list,
 * other values a reminder. Every branch returns Unit.INSTANCE, as the Function1 contract requires.
 */
public final class ViewStateObserver implements Function1 {
    public final int kind;

    public final app.shoppinglist.ShoppingListFragment fragment;

    public ViewStateObserver(app.shoppinglist.ShoppingListFragment fragment, int paramInt) {
        this.kind = paramInt;
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public Object invoke(@Nullable Object var1) {
        Category var3;
        EditingTask var7;
        switch (this.kind) {
            case 0:
                List var19 = (List) var1;
                TaskAdapter var14 = this.fragment.unTickedItemsAdapter;
                var14.submitList(var19);
                // totalCount takes the size of the unticked list only, and tickedCount is set from
                // the ticked list. updateProgressBar runs after each count changes.
                this.fragment.totalCount = var19.size();
                this.fragment.updateProgressBar();
                return Unit.INSTANCE;
            case 1:
                List var17 = (List) var1;
                TaskAdapter var13 = this.fragment.tickedItemsAdapter;
                var13.submitList(var17);
                this.fragment.checkedCount = var17.size();
                this.fragment.updateProgressBar();
                return Unit.INSTANCE;
            case 2:
                List var18 = (List) var1;
                CategoryAdapter var12 = this.fragment.categoryAdapter;
                // A null category list throws here, before the adapter sees it.
                Intrinsics.checkNotNull(var18);

                var12.submitList(var18);
                Category var15 = (Category) this.fragment.getReminderViewModel().categories.getValue();
                if (var15 != null) {
                    var3 = var15;
                    Iterator var64 = var18.iterator();

                    // keep the selected category if it is still in the list, else select the first one, if any
                    do {
                        if (!var64.hasNext()) {
                            if (!var18.isEmpty()) {
                                this.fragment.getReminderViewModel().addCategory((Category) var18.get(0));
                            }
                            break;
                        }

                        Category var65 = (Category) var64.next();
                        // Matching is by id, and the instance from the new list is stored, so the
                        // view model holds the fresh object.
                        if (var65.id == var3.id) {
                            this.fragment.getReminderViewModel().addCategory(var65);
                            break;
                        }
                    } while (true);
                } else if (!((Collection) var18).isEmpty()) {
                    this.fragment.getReminderViewModel().addCategory((Category) var18.get(0));
                }

                return Unit.INSTANCE;
            case 3:
                var3 = (Category) var1;
                CategoryListBinding var2 = this.fragment.binding;
                Intrinsics.checkNotNull(var2);

                ImageView var5 = var2.selectedCategory;
                Intrinsics.checkNotNullExpressionValue(var5, "selectedCategory");
                // A null category passes a null imgUrl on to var10002.c.
                String var6 = var3 == null ? null : var3.imgUrl;

                ImageLoader var8 = Coil.imageLoader(var5.getContext());
                ImageRequest.Builder var10002 = new ImageRequest.Builder(var5.getContext());
                var10002.data(var6);
                var10002.target(var5);
                var10002.crossfade(true);
                var10002.placeholder(R.drawable.selected_category_placeholder);
                var10002.error(R.drawable.selected_category_error);
                var8.enqueue(var10002.build());

                this.fragment.categoryAdapter.selectedCategory = var3;
                // A full rebind is used because both the old and the new selected rows must
                // change.
                this.fragment.categoryAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 4:
                var7 = (EditingTask) var1;
                TaskAdapter var25 = this.fragment.tickedItemsAdapter;
                Intrinsics.checkNotNull(var7);
                // Both adapters get the same EditingTask, so at most one row across the two lists
                // is in editing state.
                var25.setEditingTask(var7);
                this.fragment.unTickedItemsAdapter.setEditingTask(var7);
                return Unit.INSTANCE;
            case 5:
                TaskList var20 = (TaskList) var1;
                // A deleted list emits null while its screen is closing; the title stays.
                if (var20 == null) {
                    return Unit.INSTANCE;
                }
                CategoryListBinding var22 = this.fragment.binding;
                Intrinsics.checkNotNull(var22);

                var22.toolbar.setTitle(var20.name);
                return Unit.INSTANCE;
            default:
                Reminder var21 = (Reminder) var1;
                // A null reminder shows "No Reminder" and blanks the time, so no old value stays
                // visible.
                if (var21 == null) {
                    TextView var23 = this.fragment.reminderDateTextView;
                    if (var23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reminderDateTextView");
                    }

                    var23.setText("No Reminder");
                    var23 = this.fragment.reminderTimeTextView;
                    if (var23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reminderTimeTextView");
                    }

                    var23.setText("");
                    return Unit.INSTANCE;
                }

                Locale var10000 = Locale.getDefault();
                // Style 1 is LONG for the date and style 3 is SHORT for the time, in the locale
                // current at this call.
                Format dateFormat = DateFormat.getDateInstance(1, var10000);
                var10000 = Locale.getDefault();
                Format timeFormat = DateFormat.getTimeInstance(3, var10000);

                TextView var16 = this.fragment.reminderDateTextView;
                long var9 = var21.dateTime;
                if (var16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reminderDateTextView");
                }

                var16.setText(dateFormat.format(var9));

                var16 = this.fragment.reminderTimeTextView;
                if (var16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reminderTimeTextView");
                }

                var16.setText(timeFormat.format(var9));
                return Unit.INSTANCE;
        }
    }
}
