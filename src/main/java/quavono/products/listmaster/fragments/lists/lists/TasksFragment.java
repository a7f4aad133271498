package quavono.products.listmaster.fragments.lists.lists;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners.ListenerAdapter;
import app.shoppinglist.ShoppingListFragment;
import app.tasks.TaskList;
import app.tasks.model.TaskAndCategory;
import app.tasks2.TaskAddListener;

import java.util.List;

import quavono.products.listmaster.R;

/**
 * Tick list of one open list (argument list_id). Its menu archives, edits or deletes the list
 * (ListenerAdapter kind 7).
 */
public final class TasksFragment extends ShoppingListFragment implements TaskAddListener {
    public final MutableLiveData<TaskList> currentList = new MutableLiveData<>();
    private final MutableLiveData<List<TaskAndCategory>> unTickedItems = new MutableLiveData<>();
    private final MutableLiveData<List<TaskAndCategory>> tickedItems = new MutableLiveData<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int listId = requireArguments().getInt("list_id");
        LiveData<TaskList> list = getCategoryViewModel().getTaskList(listId);
        list.observe(getViewLifecycleOwner(), currentList::setValue);
        LiveData<List<TaskAndCategory>> unTicked = getListViewModel().getTasksByList(listId, false);
        unTicked.observe(getViewLifecycleOwner(), unTickedItems::setValue);
        LiveData<List<TaskAndCategory>> ticked = getListViewModel().getTasksByList(listId, true);
        ticked.observe(getViewLifecycleOwner(), tickedItems::setValue);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public LiveData<List<TaskAndCategory>> getTickedItemsLiveData() {
        return tickedItems;
    }

    @Override
    public LiveData<List<TaskAndCategory>> getUnTickedItemsLiveData() {
        return unTickedItems;
    }

    @Override
    public LiveData<TaskList> getSelectedTaskList() {
        return currentList;
    }

    @Override
    public int getMenuResource() {
        return R.menu.tasks_list_menu;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuCallback() {
        return new ListenerAdapter(7, this);
    }

    /**
     * The edit sheet's done: renames the list and sets its priority.
     */
    @Override
    public void addTask(String name, int priority) {
        TaskList list = currentList.getValue();
        if (list != null) {
            getCategoryViewModel().updateTaskList(list, TaskList.copyWith(list, name, 0L, false, priority, 20));
        }
    }
}
