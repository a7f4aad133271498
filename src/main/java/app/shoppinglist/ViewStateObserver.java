/*
 * Applies each LiveData emission to ShoppingListFragment's views and adapters. The two task-list
 * kinds store their list sizes in the fragment's totalCount and checkedCount and then call
 * updateProgressBar, so each redraw pairs the new count with the other list's last one. The
 * categories kind checks the current category against the fresh list and passes the match, or the
 * first entry, to addCategory. The selected-category kind loads that category's icon and hands the
 * category to categoryAdapter.
 */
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
 * Observer callbacks for ShoppingListFragment. kind selects which LiveData emits the value: 0
 * unticked tasks, 1 ticked tasks, 2 categories, 3 selected category, 4 editing task, 5 task list,
 * other values a reminder. Every branch returns Unit.INSTANCE, as the Function1 contract requires.
 */
public final class ViewStateObserver implements Function1 {
    /**
     * Chooses the branch of invoke. It must match the LiveData this observer is attached to, since
     * each branch casts the value to that source's type.
     */
    public final int kind;

    public final app.shoppinglist.ShoppingListFragment fragment;

    public ViewStateObserver(app.shoppinglist.ShoppingListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public Object invoke(@Nullable Object value) {
        Category selectedCategory;
        EditingTask editingTask;
        switch (this.kind) {
            case 0:
                // The list must be non-null, because size() is called on it. totalCount is set
                // from the unticked list alone, and the progress bar then reads it together with
                // checkedCount.
                List unTickedTasks = (List) value;
                TaskAdapter unTickedAdapter = this.fragment.unTickedItemsAdapter;
                unTickedAdapter.submitList(unTickedTasks);
                this.fragment.totalCount = unTickedTasks.size();
                this.fragment.updateProgressBar();
                return Unit.INSTANCE;
            case 1:
                List tickedTasks = (List) value;
                TaskAdapter tickedAdapter = this.fragment.tickedItemsAdapter;
                tickedAdapter.submitList(tickedTasks);
                // This works like the unticked case but updates checkedCount.
                this.fragment.checkedCount = tickedTasks.size();
                this.fragment.updateProgressBar();
                return Unit.INSTANCE;
            case 2:
                List categories = (List) value;
                CategoryAdapter categoryAdapter = this.fragment.categoryAdapter;
                Intrinsics.checkNotNull(categories);

                categoryAdapter.submitList(categories);
                // The current category comes from the category view model, cast to a single
                // Category, and is checked against the new list.
                Category previousSelection = (Category) this.fragment.getCategoryViewModel().categories.getValue();
                if (previousSelection != null) {
                    selectedCategory = previousSelection;
                    // Matching is by id, and the instance taken from the new list is passed on.
                    // With current id 7, new ids [3, 7, 9] pass the listed 7, and ids [3, 9] pass
                    // 3, the first. An empty list means addCategory is not called at all.
                    Iterator iterator = categories.iterator();

                    // keep the selected category if it is still in the list, else select the first one, if any
                    do {
                        if (!iterator.hasNext()) {
                            if (!categories.isEmpty()) {
                                this.fragment.getCategoryViewModel().addCategory((Category) categories.get(0));
                            }
                            break;
                        }

                        Category listedCategory = (Category) iterator.next();
                        if (listedCategory.id == selectedCategory.id) {
                            this.fragment.getCategoryViewModel().addCategory(listedCategory);
                            break;
                        }
                    } while (true);
                } else if (!((Collection) categories).isEmpty()) {
                    this.fragment.getCategoryViewModel().addCategory((Category) categories.get(0));
                }

                return Unit.INSTANCE;
            case 3:
                selectedCategory = (Category) value;
                CategoryListBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);

                ImageView iconView = binding.selectedCategory;
                Intrinsics.checkNotNullExpressionValue(iconView, "selectedCategory");
                // A null category passes a null imgUrl on to requestBuilder.data.
                String imgUrl = selectedCategory == null ? null : selectedCategory.imgUrl;

                ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(iconView.getContext());
                requestBuilder.data(imgUrl);
                requestBuilder.target(iconView);
                requestBuilder.crossfade(true);
                // Different drawables mark loading and failure, so a null or broken URL ends on
                // the error image.
                requestBuilder.placeholder(R.drawable.selected_category_placeholder);
                requestBuilder.error(R.drawable.selected_category_error);
                imageLoader.enqueue(requestBuilder.build());

                // The adapter keeps its own reference to the selection. notifyDataSetChanged
                // rebinds every row against it, since any row may have been the old or the new
                // selection.
                this.fragment.categoryAdapter.selectedCategory = selectedCategory;
                this.fragment.categoryAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 4:
                editingTask = (EditingTask) value;
                TaskAdapter tickedItemsAdapter = this.fragment.tickedItemsAdapter;
                // A null EditingTask fails checkNotNull. Both adapters get the same instance, so
                // ticked and unticked rows agree on what is being edited.
                Intrinsics.checkNotNull(editingTask);
                tickedItemsAdapter.setEditingTask(editingTask);
                this.fragment.unTickedItemsAdapter.setEditingTask(editingTask);
                return Unit.INSTANCE;
            case 5:
                TaskList taskList = (TaskList) value;
                // A deleted list emits null while its screen is closing; the title stays.
                if (taskList == null) {
                    return Unit.INSTANCE;
                }
                CategoryListBinding listBinding = this.fragment.binding;
                Intrinsics.checkNotNull(listBinding);

                listBinding.toolbar.setTitle(taskList.name);
                return Unit.INSTANCE;
            default:
                Reminder reminder = (Reminder) value;
                // A cleared reminder resets the two text views. They must already be set on the
                // fragment, or an uninitialized-property exception is thrown.
                if (reminder == null) {
                    TextView clearedView = this.fragment.reminderDateTextView;
                    if (clearedView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reminderDateTextView");
                    }

                    clearedView.setText("No Reminder");
                    clearedView = this.fragment.reminderTimeTextView;
                    if (clearedView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reminderTimeTextView");
                    }

                    clearedView.setText("");
                    return Unit.INSTANCE;
                }

                Locale locale = Locale.getDefault();
                // LONG for the date and SHORT for the time, in the locale
                // current at this call.
                Format dateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale);
                locale = Locale.getDefault();
                Format timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);

                TextView textView = this.fragment.reminderDateTextView;
                // dateTime is taken as epoch milliseconds and formatted twice, once as a date and
                // once as a time.
                long dateTime = reminder.dateTime;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reminderDateTextView");
                }

                textView.setText(dateFormat.format(dateTime));

                textView = this.fragment.reminderTimeTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reminderTimeTextView");
                }

                textView.setText(timeFormat.format(dateTime));
                return Unit.INSTANCE;
        }
    }
}
