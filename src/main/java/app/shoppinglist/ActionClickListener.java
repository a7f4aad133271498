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

/**
 * One listener class serves several buttons of ShoppingListFragment. The action number picks the
 * branch, and unknown numbers fall to the default branch.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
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
                // The panel is closed before the back stack is popped, while the fragment is still
                // current.
                this.fragment.closePanel();
                NavController var10000 = NavHostFragment.findNavController(this.fragment);
                var10000.popBackStack();
                return;

            case 1:
                CategoryListBinding var9 = this.fragment.binding;
                Intrinsics.checkNotNull(var9);

                // Empty input only shows a short toast (duration 0) and adds nothing.
                if (var9.searchInput.getText().toString().length() == 0) {
                    Toast.makeText(this.fragment.requireContext(), "Type a task", 0).show();
                } else {
                    TaskViewModel var8x = this.fragment.getListViewModel();
                    TaskList var1x = (TaskList) this.fragment.getSelectedTaskList().getValue();
                    // Throws if no task list is selected.
                    Intrinsics.checkNotNull(var1x);
                    TaskList var2 = var1x;
                    CategoryListBinding var10 = this.fragment.binding;
                    Intrinsics.checkNotNull(var10);

                    String var3 = var10.searchInput.getText().toString();
                    Category retrievedCategory = (Category) this.fragment.getReminderViewModel().categories.getValue();
                    // With no category selected, the task is filed under category id 1.
                    int categoryId = retrievedCategory == null ? 1 : retrievedCategory.id;
                    long dateTime = System.currentTimeMillis();
                    Task var6 = new Task(var2.id, categoryId, dateTime, var3);
                    MutableLiveData<Reminder> reminderChanges = this.fragment.selectionChanges;
                    var8x.updateTask((Reminder) reminderChanges.getValue(), var6);
                    CategoryListBinding var11 = this.fragment.binding;
                    Intrinsics.checkNotNull(var11);

                    var11.searchInput.setText("");
                    reminderChanges.setValue(null);
                }

                return;
            case 2:
                this.fragment.setInputMode(PickerKind.CATEGORY_SELECTOR);
                return;
            case 3:
                ActionOnlyNavDirections var7 = new
                        ActionOnlyNavDirections(R.id.action_shoppingListFragment_to_addNewCategoryFragment);
                NavController var5 = NavHostFragment.findNavController(this.fragment);
                var5.navigate(var7);
                return;
            case 4:
                Category var4 =
                        (Category) this.fragment.getReminderViewModel().categories.getValue();
                // Here, unlike action 1, no selected category is sent as -1.
                int category = var4 == null ? -1 : var4.id;
                var10000 = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", category);
                var10000.navigate(R.id.action_shoppingListFragment_to_editCategoryFragment, bundle, null);
                return;

            case 5:
                this.fragment.setInputMode(PickerKind.REMINDER_CREATOR);
                return;
            case 6:
                // Defaults to now. An existing reminder moves the picker to that date instead.
                Calendar calendar = Calendar.getInstance();

                MutableLiveData<Reminder> reminderChanges = this.fragment.selectionChanges;
                if (reminderChanges.getValue() != null) {
                    Reminder var2 = (Reminder) reminderChanges.getValue();
                    Intrinsics.checkNotNull(var2);
                    Reminder reminder = var2;
                    calendar.setTimeInMillis(reminder.dateTime);
                }

                (new DatePickerDialog(this.fragment.requireContext(),
                        (DatePickerDialog.OnDateSetListener) (new
                                ReminderDateSetListener(calendar, this.fragment, 1)),
                        calendar.get(1), calendar.get(2), calendar.get(5))).show();
                return;
            default:
                // Any other action clears the pending reminder.
                this.fragment.selectionChanges.setValue(null);
        }


    }
}
