/*
 * Handles clicks for ShoppingListFragment, and the int action fixed at construction decides what
 * one instance does. The actions are: close the panel and pop the back stack, add the typed task,
 * switch the input panel, open the add or edit category screens, open a date picker for the
 * pending reminder, or clear that reminder. It reads and writes state held on the fragment: the
 * binding's search input, the selected task list, the category view model's current category and
 * the selectionChanges LiveData holding the pending Reminder.
 */
package app.shoppinglist;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.PickerKind;
import app.reminders.flow.TaskViewModel;
import app.tasks.Category;
import app.tasks.Reminder;
import app.tasks.Task;
import app.tasks.TaskList;
import app.view.binding.CategoryListBinding;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import quavono.products.listmaster.R;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed per instance. 0 to 6 each pick a case in onClick, and any other value clears the
     * pending reminder.
     */
    public final int action;

    public final app.shoppinglist.ShoppingListFragment fragment;

    public ActionClickListener(app.shoppinglist.ShoppingListFragment fragment,
                               int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.closePanel();
                NavController navController = NavHostFragment.findNavController(this.fragment);
                navController.popBackStack();
                return;

            case 1:
                CategoryListBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);

                // An empty input only shows a toast, so no task is built and the pending reminder
                // is kept.
                if (binding.searchInput.getText().toString().length() == 0) {
                    Toast.makeText(this.fragment.requireContext(), "Type a task", Toast.LENGTH_SHORT).show();
                } else {
                    TaskViewModel taskViewModel = this.fragment.getTaskViewModel();
                    TaskList selectedList = (TaskList) this.fragment.getSelectedTaskList().getValue();
                    // A task list must be selected, because checkNotNull throws if the LiveData
                    // holds null.
                    Intrinsics.checkNotNull(selectedList);
                    TaskList taskList = selectedList;
                    CategoryListBinding binding2 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding2);

                    String taskName = binding2.searchInput.getText().toString();
                    Category retrievedCategory = (Category) this.fragment.getCategoryViewModel().categories.getValue();
                    // With no current category the task goes to category id 1. For example, a null
                    // value builds new Task(listId, 1, now, typedName).
                    int categoryId = retrievedCategory == null ? 1 : retrievedCategory.id;
                    long dateTime = System.currentTimeMillis();
                    Task task = new Task(taskList.id, categoryId, dateTime, taskName);
                    MutableLiveData<Reminder> reminderChanges = this.fragment.selectionChanges;
                    // The pending reminder, possibly null, is read here before it is cleared
                    // below, so the new task is saved together with it.
                    taskViewModel.updateTask((Reminder) reminderChanges.getValue(), task);
                    CategoryListBinding binding3 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding3);

                    // After saving, the input is emptied and the pending reminder dropped, so the
                    // next task starts without one.
                    binding3.searchInput.setText("");
                    reminderChanges.setValue(null);
                }

                return;
            case 2:
                this.fragment.setInputMode(PickerKind.CATEGORY_SELECTOR);
                return;
            case 3:
                ActionOnlyNavDirections directions = new
                        ActionOnlyNavDirections(R.id.action_shoppingListFragment_to_addNewCategoryFragment);
                NavController controller = NavHostFragment.findNavController(this.fragment);
                controller.navigate(directions);
                return;
            case 4:
                Category selectedCategory =
                        (Category) this.fragment.getCategoryViewModel().categories.getValue();
                // When no category is current, -1 is sent as category_id.
                int categoryId = selectedCategory == null ? -1 : selectedCategory.id;
                navController = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", categoryId);
                navController.navigate(R.id.action_shoppingListFragment_to_editCategoryFragment, bundle, null);
                return;

            case 5:
                this.fragment.setInputMode(PickerKind.REMINDER_CREATOR);
                return;
            case 6:
                // One Calendar seeds the dialog's year, zero-based month and day, and is handed as
                // the same instance to ReminderDateSetListener. It starts at the current time
                // unless a reminder is pending.
                Calendar calendar = Calendar.getInstance();

                MutableLiveData<Reminder> reminderChanges = this.fragment.selectionChanges;
                // A pending reminder moves the calendar to its dateTime, so the picker opens on
                // that reminder's day.
                if (reminderChanges.getValue() != null) {
                    Reminder pendingReminder = (Reminder) reminderChanges.getValue();
                    Intrinsics.checkNotNull(pendingReminder);
                    Reminder reminder = pendingReminder;
                    calendar.setTimeInMillis(reminder.dateTime);
                }

                (new DatePickerDialog(this.fragment.requireContext(),
                        (DatePickerDialog.OnDateSetListener) (new
                                ReminderDateSetListener(calendar, this.fragment, 1)),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))).show();
                return;
            // Any other action code drops the pending reminder.
            default:
                this.fragment.selectionChanges.setValue(null);
        }


    }
}
