/*
 * Shows the archived lists: task lists with completed = 1 and is_date_list = 0, newest date_time
 * first. The lists come from a Room query turned into a Flow and then LiveData, observed with the
 * view's lifecycle. Tapping a row opens the archived tick-list screen for that list's id. Both
 * view models are built lazily over the activity's store, so they are shared with other screens
 * using that store.
 */
package app.archived;

import app.alarms.ui.ItemCallback;
import app.alarms.ui.TaskListAdapter;

import app.dao.QueryCallable;
import app.dao.TaskListDao;

import app.listeners.CallbackHandler;
import app.listeners.ObserverWrapper;

import app.tasks.TaskList;

import app.view.binding.RecyclerBinding;

import kotlin.Lazy;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import quavono.products.listmaster.R;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.reminders.flow.TaskListViewModel;
import app.reminders.flow.TaskViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.fragment.NavHostFragment;
import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;

public final class ArchivedListsFragment extends Fragment implements ItemCallback {
    public RecyclerBinding binding;
    /**
     * Passes this fragment as the item callback, so row taps arrive in onItemSelected.
     */
    public final TaskListAdapter adapter = new TaskListAdapter(this);
    public final Lazy viewModel;

    public ArchivedListsFragment() {
        ViewModelFactoryProvider firstFactory = new ViewModelFactoryProvider(this, 0);
        // The ViewModelStoreProvider kinds 0 and 1 supply the activity's store and creation
        // extras, so the TaskListViewModel lives as long as the activity.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskListViewModel.class), new ViewModelStoreProvider(this, 0), new ViewModelStoreProvider(this, 1), firstFactory);
        ViewModelFactoryProvider secondFactory = new ViewModelFactoryProvider(this, 1);
        // The TaskViewModel uses kinds 2 and 3, which also resolve to the activity's store and
        // extras.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskViewModel.class), new ViewModelStoreProvider(this, 2), new ViewModelStoreProvider(this, 3), secondFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Touches the binding classes' static state before inflating.
        int flags = RecyclerBinding.NO_FLAGS;
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_archived, container, false, null);
        RecyclerBinding recyclerBinding = this.binding;
        Intrinsics.checkNotNull(recyclerBinding);
        View root = recyclerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding here releases the destroyed views. Code that reads binding must
        // therefore run only between onCreateView and this point.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerBinding recyclerBinding = this.binding;
        Intrinsics.checkNotNull(recyclerBinding);
        recyclerBinding.itemsList.setAdapter(this.adapter);
        TaskListDao dao = ((TaskListViewModel) this.viewModel.getValue()).repository.taskListDao;
        // The query takes zero bind arguments, so every value is written into the SQL itself.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from task_lists where completed = 1 and is_date_list = 0 order by date_time desc", 0);
        // Listing both tables makes the flow rerun the query when either tasks or task_lists
        // changes, not just the queried table.
        String[] tables = {"tasks", "task_lists"};
        QueryCallable callable = new QueryCallable(dao, query, 2);
        // The true flag runs each query inside a transaction.
        LiveData liveData = FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) dao.database, true, tables, callable));
        // Using the view's lifecycle rather than the fragment's stops delivery once onDestroyView
        // clears the binding. It also avoids stacking a second observer when the view is
        // recreated.
        LifecycleOwner owner = getViewLifecycleOwner();
        CallbackHandler handler = new CallbackHandler(6, this);
        liveData.observe(owner, new ObserverWrapper(4, handler));
    }

    @Override
    public final void onItemSelected(TaskList taskList) {
        NavController navController = NavHostFragment.findNavController(this);
        Bundle destArgs = new Bundle();
        // The "list_id" key must match the one ArchivedFragmentTickListArgs.fromBundle requires,
        // or the destination throws on opening.
        destArgs.putInt("list_id", taskList.id);
        navController.navigate(R.id.action_navigation_listsArchived_to_fragmentTickListArchived, destArgs, null);
    }
}
