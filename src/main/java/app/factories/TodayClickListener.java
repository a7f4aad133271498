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

/**
 * Click handlers of TodayFragment. The kind given at construction selects the action.
 */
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
        TodayFragment todayFragment1 = this.fragment;
        CategoryListLayoutBinding binding = todayFragment1.binding;
        Intrinsics.checkNotNull(binding);
        // Only an empty string is rejected. Text of spaces alone is still added as a task.
        if (binding.taskInput.getText().toString().length() == 0) {
          Toast.makeText(todayFragment1.requireContext(), "Type a task", 0).show();
        } else {
          TaskViewModel taskViewModel = todayFragment1.getTaskViewModel();
          int taskListId = todayFragment1.taskListId;
          CategoryListLayoutBinding binding2 = todayFragment1.binding;
          Intrinsics.checkNotNull(binding2);
          String title = binding2.taskInput.getText().toString();
          Category category = (Category) todayFragment1.getCategoryViewModel().categories.getValue();
          // With no selected category the task goes to category id 1.
          int categoryId = category != null ? category.id : 1;
          long currentTimeMillis = System.currentTimeMillis();
          Task task = new Task(taskListId, categoryId, currentTimeMillis, title);
          MutableLiveData selectedReminder = todayFragment1.selectedReminder;
          // The selected reminder may be null and is passed on as it is.
          taskViewModel.updateTask((Reminder) selectedReminder.getValue(), task);
          CategoryListLayoutBinding binding3 = todayFragment1.binding;
          Intrinsics.checkNotNull(binding3);
          // The input and the selected reminder are cleared after the insert, so the next task
          // starts without them.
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
        TodayFragment categorySelect22 = this.fragment;
        CategoryListLayoutBinding binding4 = categorySelect22.binding;
        Intrinsics.checkNotNull(binding4);
        // 8 is View.GONE, so this branch shows the popup and the other branch hides it.
        if (binding4.popupLayout.getVisibility() == 8) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(categorySelect22.requireContext(), R.anim.rotate_open);
            // Fill-after keeps the button at the animation's end position once it finishes.
            slideInAnimation.setFillAfter(true);
            slideInAnimation.setDuration(categorySelect22.animationDuration);
            binding4 = categorySelect22.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.popupButton.startAnimation(slideInAnimation);
            Animation slideInPopUpAnimation = AnimationUtils.loadAnimation(categorySelect22.requireContext(), R.anim.slide_down);
            slideInPopUpAnimation.setDuration(categorySelect22.animationDuration);
            binding4 = categorySelect22.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.popupLayout.startAnimation(slideInPopUpAnimation);
            binding4 = categorySelect22.binding;
            Intrinsics.checkNotNull(binding4);
            // 0 is View.VISIBLE. It is set after the slide-in starts.
            binding4.popupLayout.setVisibility(0);
        } else {
            // Unlike the show branch, this one does not change the visibility itself.
            Animation slideOutPopUpAnimation = AnimationUtils.loadAnimation(categorySelect22.getContext(), R.anim.slide_up);
            slideOutPopUpAnimation.setDuration(categorySelect22.animationDuration);
            slideOutPopUpAnimation.setAnimationListener(new HideAnimationListener(2, categorySelect22));
            binding4 = categorySelect22.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.popupLayout.startAnimation(slideOutPopUpAnimation);
            Animation slideOutAnimation = AnimationUtils.loadAnimation(categorySelect22.getContext(), R.anim.rotate_close);
            slideOutAnimation.setDuration(categorySelect22.animationDuration);
            binding4 = categorySelect22.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.popupButton.startAnimation(slideOutAnimation);
        }
        break;
      }
      case 3: {
        androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_todayFragment_to_addNewCategoryFragment);
        NavHostFragment.findNavController(this.fragment).navigate(directions);
        break;
      }
      case 4: {
        TodayFragment parent3 = this.fragment;
        Category category = (Category) parent3.getCategoryViewModel().categories.getValue();
        // Here a missing category becomes -1, unlike the add-task case, which uses 1.
        int categoryId2 = category != null ? category.id : -1;
        NavController navController = NavHostFragment.findNavController(parent3);
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId2);
        navController.navigate(R.id.action_todayFragment_to_editCategoryFragment, bundle, null);
        break;
      }
      case 5: {
        PickerKind pickerKind = PickerKind.REMINDER_CREATOR;
        this.fragment.showPicker(pickerKind);
        break;
      }
      case 6: {
        TodayFragment todayFragment5 = this.fragment;
        todayFragment5.getClass();
        // The picker opens on the current date unless a reminder is already selected.
        final Calendar calendar2 = Calendar.getInstance();
        MutableLiveData selectedReminder = todayFragment5.selectedReminder;
        if (selectedReminder.getValue() != null) {
            Object reminder9 = selectedReminder.getValue();
            Intrinsics.checkNotNull(reminder9);
            calendar2.setTimeInMillis(((Reminder) reminder9).dateTime);
        }
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month is zero-based, as
        // DatePickerDialog expects.
        new DatePickerDialog(todayFragment5.requireContext(), new ReminderDateSetListener(calendar2, todayFragment5, 2), calendar2.get(1), calendar2.get(2), calendar2.get(5)).show();
        break;
      }
      // Any kind above 6 clears the selected reminder.
      default:
        this.fragment.selectedReminder.setValue(null);
        break;
    }
  }
}
