/*
 * Shared base of the open lists' and date lists' tick screens. On view creation it reads the list
 * id, subscribes to the list and to its open and ticked tasks, and copies each value into its own
 * MutableLiveData. The getters hand those fields to ShoppingListFragment, and subclasses add only
 * the menu resource and its callback. addTask writes an edited name and priority back onto the
 * last list value received.
 */
package quavono.products.listmaster.fragments.lists;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.shoppinglist.ShoppingListFragment;
import app.tasks.TaskList;
import app.tasks.model.TaskAndCategory;
import app.tasks2.TaskAddListener;

import java.util.List;

/**
 * Tick list of one list (argument list_id): the open and the date lists' screens differ only in
 * their menu.
 */
public abstract class ListTickListFragment extends ShoppingListFragment implements TaskAddListener {
    /**
     * The mirror fields exist from construction, so the getters never return null, even before the
     * first query result.
     */
    public final MutableLiveData<TaskList> currentList = new MutableLiveData<>();
    private final MutableLiveData<List<TaskAndCategory>> unTickedItems = new MutableLiveData<>();
    private final MutableLiveData<List<TaskAndCategory>> tickedItems = new MutableLiveData<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bundle.getInt gives 0 when list_id is missing, so a screen opened without it queries
        // list 0.
        int listId = requireArguments().getInt("list_id");
        LiveData<TaskList> list = getTaskListViewModel().getTaskList(listId);
        // Observing with the view's lifecycle owner stops the copying when the view is destroyed,
        // and the next view receives the latest value on subscribing.
        list.observe(getViewLifecycleOwner(), currentList::setValue);
        LiveData<List<TaskAndCategory>> unTicked = getTaskViewModel().getTasksByList(listId, false);
        unTicked.observe(getViewLifecycleOwner(), unTickedItems::setValue);
        LiveData<List<TaskAndCategory>> ticked = getTaskViewModel().getTasksByList(listId, true);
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

    /**
     * The edit or list info sheet's done: renames the list and sets its priority.
     */
    @Override
    public void addTask(String name, int priority) {
        // Null until the first list value has arrived; a done before then saves nothing.
        TaskList list = currentList.getValue();
        if (list != null) {
            getTaskListViewModel().updateTaskList(list, TaskList.copyWith(list, name, 0L, false, priority, 20));
        }
    }
}
