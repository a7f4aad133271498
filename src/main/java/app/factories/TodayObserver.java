/*
 * Takes values from the fragment's LiveData streams and applies them to its adapters and views.
 * Kind 0 sends the task being edited to both task adapters. Kinds 1 and 2 submit the unticked or
 * ticked tasks and refresh the counters. Kind 3 shows the selected reminder's date and time. Kind
 * 4 refreshes the category list and keeps a valid selection. Any other kind loads the selected
 * category's image and marks it in the category adapter. Each branch returns Unit.INSTANCE, since
 * the Function1 result is unused.
 */
package app.factories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.alarms.ui.EditingTask;
import app.alarms.ui.TaskAdapter;
import app.alarms.ui.CategoryAdapter;

import app.tasks.Category;
import app.tasks.Reminder;

import app.view.binding.CategoryListLayoutBinding;

import android.icu.text.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.today.TodayFragment;

import java.text.Format;
import java.util.List;
import java.util.Locale;


import kotlin.Unit;


// LiveData callbacks of TodayFragment; kind selects which value is handled.
public final class TodayObserver implements Function1 {
  public final int kind;

  public final TodayFragment fragment;

  public TodayObserver(TodayFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object item) {
    switch (this.kind) {
      case 0: {
        EditingTask editingTask = (EditingTask) item;
        TodayFragment fragment = this.fragment;
        TaskAdapter tickedAdapter = fragment.tickedAdapter;
        // A null editing task throws here, before either adapter is updated.
        Intrinsics.checkNotNull(editingTask);
        tickedAdapter.setEditingTask(editingTask);
        TaskAdapter unTickedAdapter = fragment.untickedAdapter;
        unTickedAdapter.setEditingTask(editingTask);
        return Unit.INSTANCE;
      }
      case 1: {
          List tasks = (List) item;
          TodayFragment fragment = this.fragment;
          fragment.untickedAdapter.submitList(tasks);
          // The count field must be set before updateCounters runs, because that call reads the
          // fragment's counts rather than the list.
          fragment.untickedCount = tasks.size();
          fragment.updateCounters();
          return Unit.INSTANCE;
      }
      case 2: {
          List tasks = (List) item;
          TodayFragment fragment = this.fragment;
          fragment.tickedAdapter.submitList(tasks);
          fragment.tickedCount = tasks.size();
          fragment.updateCounters();
          return Unit.INSTANCE;
      }
      case 3: {
          Reminder selectedReminder = (Reminder) item;
          TodayFragment fragment = this.fragment;
          TextView dateTitleView;
          TextView timeTitleView;
          // With no reminder, the date view reads "No Reminder" and the time view is blanked.
          if (selectedReminder == null) {
              dateTitleView = fragment.reminderDateTextView;
              // These views are set up elsewhere on the fragment. If one is still null, access
              // throws UninitializedPropertyAccessException naming that property instead of a
              // plain NullPointerException.
              if (dateTitleView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("reminderDateTextView");
                  throw null;
              }
              dateTitleView.setText("No Reminder");
              timeTitleView = fragment.reminderTimeTextView;
              if (timeTitleView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("reminderTimeTextView");
                  throw null;
              }
              String reminderTitle = "";
              timeTitleView.setText(reminderTitle);
          } else {
              // The date and time are formatted from the same millis: date in long style, time in
              // short style, both in the default locale.
              Format dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
              Format timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
              dateTitleView = fragment.reminderDateTextView;
              if (dateTitleView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("reminderDateTextView");
                  throw null;
              }
              long dateTime = selectedReminder.dateTime;
              String dateText = dateFormat.format(Long.valueOf(dateTime));
              dateTitleView.setText(dateText);
              timeTitleView = fragment.reminderTimeTextView;
              if (timeTitleView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("reminderTimeTextView");
                  throw null;
              }
              CharSequence timeTitle = timeFormat.format(Long.valueOf(dateTime));
              timeTitleView.setText(timeTitle);
          }
          return Unit.INSTANCE;
      }
      case 4: {
            List categories = (List) item;
            TodayFragment fragment = this.fragment;
            CategoryAdapter categoryAdapter = fragment.categoryAdapter;
            Intrinsics.checkNotNull(categories);
            categoryAdapter.submitList(categories);
            Category selected = (Category) fragment.getCategoryViewModel().categories.getValue();
            if (selected != null) {
                // Keep the current selection if it is still in the list, else fall back to the first category, if any
                for (Object listed : categories) {
                    // Matching is by id, so the Category object from the new list replaces the old
                    // one. With selected id 5, the list [2, 5, 7] reselects its 5 and the list [2,
                    // 7] falls back to 2. An empty list leaves the selection unchanged.
                    if (((Category) listed).id == selected.id) {
                        fragment.getCategoryViewModel().selectCategory((Category) listed);
                        return Unit.INSTANCE;
                    }
                }
            }
            if (!categories.isEmpty()) {
                fragment.getCategoryViewModel().selectCategory((Category) categories.get(0));
            }
            return Unit.INSTANCE;
      }
        default: {
            Category category = (Category) item;
            TodayFragment fragment = this.fragment;
            CategoryListLayoutBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ImageView selectedCategory = binding.selectedCategory;
            Intrinsics.checkNotNullExpressionValue(selectedCategory, "selectedCategory");
            // A null category passes null as the image request's data.
            String imgUrl = category != null ? category.imgUrl : null;
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(selectedCategory.getContext());
            coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(selectedCategory.getContext());
            request.data(imgUrl);
            request.target(selectedCategory);
            request.crossfade(true);
            request.placeholder(R.drawable.selected_category_placeholder);
            request.error(R.drawable.selected_category_error);
            // Coil loads the image asynchronously into the view. It crossfades in, shows the
            // placeholder while loading and shows the error drawable if the request fails.
            imageLoader.enqueue(request.build());
            CategoryAdapter categoryAdapter = fragment.categoryAdapter;
            // The adapter's selection is set before the refresh, so rebound rows see the new
            // category.
            categoryAdapter.selectedCategory = category;
            // Tell the adapter's observers that the whole data set changed
            categoryAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }
  }
}
