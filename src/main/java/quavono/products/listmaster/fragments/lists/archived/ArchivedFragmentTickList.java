/*
 * The archived lists' tick screen. On view creation it reads the list id through the generated
 * args class and subscribes to the list and to its open and ticked tasks. Each source is wrapped
 * in a ListObserver of its own kind that works on this fragment. The getters hand the three public
 * MutableLiveData fields to ShoppingListFragment, and the menu and addTask act on the list held in
 * taskList.
 */
package quavono.products.listmaster.fragments.lists.archived;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.archived.ArchivedFragmentTickListArgs;
import app.archived.ListObserver;
import app.listeners.ListenerAdapter;
import app.reminders.flow.TaskListViewModel;
import app.reminders.flow.TaskViewModel;
import app.shoppinglist.LiveDataObserverAdapter;
import app.shoppinglist.ShoppingListFragment;
import app.tasks.TaskList;
import app.tasks.model.TaskAndCategory;
import app.tasks2.TaskAddListener;

import java.util.List;

import quavono.products.listmaster.R;

/**
 * Tick list of one archived list (argument list_id). Its menu shows the list info, unarchives the
 * list or deletes it (ListenerAdapter kind 5).
 */
public final class ArchivedFragmentTickList extends ShoppingListFragment implements TaskAddListener {
    // The shown list.
    public final MutableLiveData<TaskList> taskList = new MutableLiveData<>();
    // Open tasks and ticked tasks of the list.
    public final MutableLiveData<List<TaskAndCategory>> unTickedItems = new MutableLiveData<>();
    /**
     * Filled only through the observers registered in onViewCreated; it stays empty until the
     * query delivers.
     */
    public final MutableLiveData<List<TaskAndCategory>> tickedItems = new MutableLiveData<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // fromBundle reads list_id from the fragment's arguments, and requireArguments throws
        // IllegalStateException when there are none.
        int listId = ArchivedFragmentTickListArgs.fromBundle(requireArguments()).listId;
        // ListObserver kind 0 goes with the list, kind 1 with the open tasks (false) and kind 2
        // with the ticked ones (true); each source is observed for the view's lifetime only.
        getTaskListViewModel().getTaskList(listId).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, new ListObserver(this, 0)));
        getTaskViewModel().getTasksByList(listId, false).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, new ListObserver(this, 1)));
        getTaskViewModel().getTasksByList(listId, true).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, new ListObserver(this, 2)));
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
        return taskList;
    }

    @Override
    public int getMenuResource() {
        return R.menu.archived_list_menu;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuCallback() {
        // Returns a new listener on every call, bound to this fragment.
        return new ListenerAdapter(5, this);
    }

    /**
     * The list info sheet's done: renames the list and sets its priority.
     */
    @Override
    public void addTask(String name, int priority) {
        // Null until the list has loaded, in which case the rename is dropped.
        TaskList list = taskList.getValue();
        if (list != null) {
            getTaskListViewModel().updateTaskList(list, TaskList.copyWith(list, name, 0L, false, priority, 20));
        }
    }
}
