/*
 * Handles clicks on the Today screen's controls, and kind picks the action. The actions are: add
 * the typed task, open the category or reminder picker, open or close the popup panel with
 * animations, go to the add or edit category screen, open a date picker for the reminder, or clear
 * the selected reminder for any other kind. Every action works through state held on the fragment:
 * its view binding, taskListId, the selectedReminder LiveData and the category view model's
 * current category. Kinds that touch the binding require the fragment's view to exist, because a
 * null binding fails the checkNotNull calls.
 */
package app.factories;

import kotlin.jvm.internal.Intrinsics;

import app.shoppinglist.HideAnimationListener;
import app.shoppinglist.ReminderDateSetListener;

import app.view.binding.CategoryListLayoutBinding;

import app.listeners.PickerKind;

import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import quavono.products.listmaster.fragments.today.TodayFragment;
import quavono.products.listmaster.R;

import app.reminders.flow.TaskViewModel;

import androidx.navigation.NavController;

import java.util.Calendar;

import androidx.navigation.fragment.NavHostFragment;

public final class TodayClickListener implements View.OnClickListener {
  public final int kind;

  public final TodayFragment fragment;

  public TodayClickListener(TodayFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0: {
        TodayFragment fragment = this.fragment;
        CategoryListLayoutBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Only an empty field is rejected; the length is checked without trimming, so a single
        // space (length 1) is saved as a task.
        if (binding.taskInput.getText().toString().length() == 0) {
          Toast.makeText(fragment.requireContext(), "Type a task", Toast.LENGTH_SHORT).show();
        } else {
          TaskViewModel taskViewModel = fragment.getTaskViewModel();
          int taskListId = fragment.taskListId;
          CategoryListLayoutBinding binding2 = fragment.binding;
          Intrinsics.checkNotNull(binding2);
          String title = binding2.taskInput.getText().toString();
          Category category = (Category) fragment.getCategoryViewModel().categories.getValue();
          // When no category is selected, the task is filed under category id 1.
          int categoryId = category != null ? category.id : 1;
          long currentTimeMillis = System.currentTimeMillis();
          Task task = new Task(taskListId, categoryId, currentTimeMillis, title);
          MutableLiveData selectedReminder = fragment.selectedReminder;
          // The selected reminder is passed as is and may be null when none was chosen.
          taskViewModel.updateTask((Reminder) selectedReminder.getValue(), task);
          CategoryListLayoutBinding binding3 = fragment.binding;
          Intrinsics.checkNotNull(binding3);
          // Input and reminder are both reset after saving, so neither carries over to the next
          // task.
          binding3.taskInput.setText("");
          selectedReminder.setValue(null);
        }
        break;
      }
      case 1: {
        PickerKind pickerKind = PickerKind.CATEGORY_SELECTOR;
        this.fragment.showPicker(pickerKind);
        break;
      }
      case 2: {
        TodayFragment fragment = this.fragment;
        CategoryListLayoutBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // A GONE panel means it is closed, so this click opens it; any other visibility closes it.
        if (binding.popupLayout.getVisibility() == View.GONE) {
            Animation rotateOpen = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_open);
            // Fill-after keeps the button in its rotated end position once the open animation
            // finishes.
            rotateOpen.setFillAfter(true);
            rotateOpen.setDuration(fragment.animationDuration);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.popupButton.startAnimation(rotateOpen);
            Animation slideDown = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_down);
            slideDown.setDuration(fragment.animationDuration);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.popupLayout.startAnimation(slideDown);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The panel is shown right after its slide-down starts, so it is visible while it
            // animates in.
            binding.popupLayout.setVisibility(View.VISIBLE);
        } else {
            // This branch never changes the panel's visibility itself; that is left to the
            // listener attached to the slide-up animation.
            Animation slideUp = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.slide_up);
            slideUp.setDuration(fragment.animationDuration);
            slideUp.setAnimationListener(new HideAnimationListener(2, fragment));
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.popupLayout.startAnimation(slideUp);
            Animation rotateClose = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotate_close);
            rotateClose.setDuration(fragment.animationDuration);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.popupButton.startAnimation(rotateClose);
        }
        break;
      }
      case 3: {
        androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_todayFragment_to_addNewCategoryFragment);
        NavHostFragment.findNavController(this.fragment).navigate(directions);
        break;
      }
      case 4: {
        TodayFragment fragment = this.fragment;
        Category category = (Category) fragment.getCategoryViewModel().categories.getValue();
        // With no selected category the edit screen gets -1 as its "category_id" argument.
        int categoryId = category != null ? category.id : -1;
        NavController navController = NavHostFragment.findNavController(fragment);
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        navController.navigate(R.id.action_todayFragment_to_editCategoryFragment, bundle, null);
        break;
      }
      case 5: {
        PickerKind pickerKind = PickerKind.REMINDER_CREATOR;
        this.fragment.showPicker(pickerKind);
        break;
      }
      case 6: {
        TodayFragment fragment = this.fragment;
        fragment.getClass();
        // The calendar starts at the current time and moves to the selected reminder's dateTime
        // when one exists. The dialog therefore opens on the reminder's day, or on today.
        final Calendar calendar = Calendar.getInstance();
        MutableLiveData selectedReminder = fragment.selectedReminder;
        if (selectedReminder.getValue() != null) {
            Object reminder = selectedReminder.getValue();
            Intrinsics.checkNotNull(reminder);
            calendar.setTimeInMillis(((Reminder) reminder).dateTime);
        }
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects. The same
        // Calendar instance is handed to the date-set listener.
        new DatePickerDialog(fragment.requireContext(), new ReminderDateSetListener(calendar, fragment, 2), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        break;
      }
      default:
        // Every kind outside 0 to 6, including negative ones, clears the selected reminder.
        this.fragment.selectedReminder.setValue(null);
        break;
    }
  }
}
