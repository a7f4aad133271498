/*
 * Handles the task list found for one date on the Today screen. If there is none, it builds a list
 * titled with that date in the default locale's long date style and asks the fragment's task list
 * view model to insert it. Otherwise it stores the list and its id on the fragment and shows its
 * name in the toolbar. It then observes the list's unticked and ticked tasks, feeding them to
 * TodayObserver kinds 1 and 2, which fill the matching adapters.
 */
package app.factories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.view.binding.CategoryListLayoutBinding;

import app.shoppinglist.LiveDataObserverAdapter;

import android.icu.text.DateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import quavono.products.listmaster.fragments.today.TodayFragment;


import app.reminders.flow.ClearTableJob;
import app.reminders.flow.TaskListViewModel;

import app.tasks.TaskList;

import java.util.Locale;


import kotlin.Unit;

public final class DateObserver implements Function1 {
  public final TodayFragment fragment;

  public final long dateMillis;

  public DateObserver(TodayFragment fragment, long dateMillis) {
    this.fragment = fragment;
    this.dateMillis = dateMillis;
  }

  @Override
  public final Object invoke(Object value) {
    TaskList taskList = (TaskList) value;
    TodayFragment fragment = this.fragment;
    if (taskList == null) {
        // No list for this date yet: create one titled with the formatted date
        TaskListViewModel taskListViewModel = (TaskListViewModel) fragment.taskListViewModel.getValue();
        // ICU DateFormat.format takes the boxed millis as a Number, so the stored timestamp itself
        // becomes the new list's title.
        String label = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(Long.valueOf(this.dateMillis));
        Intrinsics.checkNotNullExpressionValue(label, "format(...)");
        TaskList newTaskList = new TaskList(label, this.dateMillis, true, 0, 1);
        taskListViewModel.insertTaskList(newTaskList);
    } else {
        fragment.currentTaskList = taskList;
        // The id has to be stored before the two getTasksByList calls below, which read
        // fragment.taskListId rather than taskList.id.
        fragment.taskListId = taskList.id;
        CategoryListLayoutBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.toolbar.setTitle(taskList.name);
        LiveData untickedTasks = fragment.getTaskViewModel().getTasksByList(fragment.taskListId, false);
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed. Each non-null list also adds one more pair of observers.
        LifecycleOwner untickedOwner = fragment.getViewLifecycleOwner();
        TodayObserver untickedObserver = new TodayObserver(fragment, 1);
        untickedTasks.observe(untickedOwner, new LiveDataObserverAdapter(9, untickedObserver));
        LiveData tickedTasks = fragment.getTaskViewModel().getTasksByList(fragment.taskListId, true);
        LifecycleOwner tickedOwner = fragment.getViewLifecycleOwner();
        TodayObserver tickedObserver = new TodayObserver(fragment, 2);
        tickedTasks.observe(tickedOwner, new LiveDataObserverAdapter(9, tickedObserver));
    }
    return Unit.INSTANCE;
  }
}
