/*
 * Shows the open, non-date lists by turning a Room query into LiveData. onCreateView inflates the
 * binding, onViewCreated attaches the adapter, starts observing the query and wires the floating
 * button, and onDestroyView drops the binding. The view model is created lazily in the activity's
 * scope; getViewModel exposes that Lazy to the add-list form through AddTaskHost. Taps come back
 * through onItemSelected, which navigates with the list id.
 */
package quavono.products.listmaster.fragments.lists.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.alarms.ui.ButtonClickListener;
import app.alarms.ui.ItemCallback;
import app.alarms.ui.TaskListAdapter;
import app.dao.QueryCallable;
import app.dao.TaskListDao;
import app.listeners.CallbackHandler;
import app.listeners.ObserverWrapper;
import app.reminders.flow.TaskListViewModel;
import app.reminders.flow.ViewModelFactory;
import app.tasks.TaskList;
import app.view.binding.FabRecyclerSimpleBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import quavono.products.listmaster.ListMasterApplication;
import quavono.products.listmaster.R;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import app.lists.AddTaskHost;

/**
 * Lists the open task lists, each with a preview of its open tasks, and opens the tick list of the
 * one the user taps. The floating button opens the form that adds a new list.
 */
public final class ListsFragment extends Fragment implements ItemCallback, AddTaskHost {
    /**
     * Set in onCreateView and cleared in onDestroyView; the Intrinsics checks in onViewCreated
     * throw if it is read outside that span.
     */
    public FabRecyclerSimpleBinding binding;
    /**
     * Built with this fragment as its ItemCallback, so a tapped row comes back to onItemSelected.
     */
    public final TaskListAdapter adapter = new TaskListAdapter(this);
    /**
     * A kotlin Lazy whose lambdas call requireActivity, so the first getValue must come after the
     * fragment is attached.
     */
    public final Lazy viewModel;

    public ListsFragment() {
        // Scoped to the activity, like the other list screens.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskListViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> new ViewModelFactory(((ListMasterApplication) requireActivity().getApplication()).getRepository(), 3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lists, container, false);
        FabRecyclerSimpleBinding fabRecyclerSimpleBinding = this.binding;
        Intrinsics.checkNotNull(fabRecyclerSimpleBinding);
        View root = fabRecyclerSimpleBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The binding is valid only from onCreateView until here.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FabRecyclerSimpleBinding fabRecyclerSimpleBinding = this.binding;
        Intrinsics.checkNotNull(fabRecyclerSimpleBinding);
        fabRecyclerSimpleBinding.recyclerView.setAdapter(this.adapter);
        // The first getValue here creates the view model, and with it the factory.
        TaskListDao dao = ((TaskListViewModel) this.viewModel.getValue()).repository.taskListDao;
        // Open lists that are not date lists, by their priority slot (pinned), 1 first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from task_lists where completed = ? and is_date_list = ? order by pinned", 2);
        // Both placeholders bind 0, so only rows with completed false and is_date_list false are
        // returned.
        query.bindLong(1, 0L);
        query.bindLong(2, 0L);
        // Both tables are observed, so a change to a list or to one of its tasks reruns the query.
        String[] tables = {"tasks", "task_lists"};
        QueryCallable callable = new QueryCallable(dao, query, 0);
        // createFlow runs the callable in a transaction (true) and runs it again whenever one of
        // the listed tables changes; asLiveData collects only while observed.
        LiveData liveData = FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) dao.database, true, tables, callable));
        // Tied to the view's lifecycle, so updates stop with the view.
        liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(5, new CallbackHandler(7, this)));
        // The binding is read again and checked before the button is wired.
        FabRecyclerSimpleBinding fabRecyclerSimpleBinding2 = this.binding;
        Intrinsics.checkNotNull(fabRecyclerSimpleBinding2);
        // Mode 7 shows the new-list form (name and priority) for this host.
        fabRecyclerSimpleBinding2.fab.setOnClickListener(new ButtonClickListener(7, this));
    }

    @Override
    public final Lazy getViewModel() {
        // Returns the Lazy itself; a caller resolves it with getValue, which creates the view
        // model on first use.
        return this.viewModel;
    }

    @Override
    public final void onItemSelected(TaskList taskList) {
        Bundle destArgs = new Bundle();
        // list_id is the key ListTickListFragment reads back on the tick screen.
        destArgs.putInt("list_id", taskList.id);
        NavHostFragment.findNavController(this).navigate(R.id.action_navigation_lists_to_fragmentTickList, destArgs, null);
    }
}
