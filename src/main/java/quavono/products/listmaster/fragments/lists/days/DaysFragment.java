/*
 * Shows the date lists by turning a Room query into LiveData. onCreateView inflates the binding,
 * onViewCreated attaches the adapter and starts observing the query, and onDestroyView drops the
 * binding. The view model is created lazily in the activity's scope, and only its repository's
 * TaskListDao is used here. The adapter reports taps back through onItemSelected, which navigates
 * with the list id.
 */
package quavono.products.listmaster.fragments.lists.days;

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

import app.alarms.ui.ItemCallback;
import app.alarms.ui.TaskListAdapter;
import app.dao.QueryCallable;
import app.dao.TaskListDao;
import app.listeners.CallbackHandler;
import app.listeners.ObserverWrapper;
import app.reminders.flow.TaskListViewModel;
import app.reminders.flow.ViewModelFactory;
import app.tasks.TaskList;
import app.view.binding.RecyclerSimpleBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import quavono.products.listmaster.ListMasterApplication;
import quavono.products.listmaster.R;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

/**
 * Lists the date lists ("days"), newest first, each with a preview of its open tasks, and opens
 * the tick list of the one the user taps.
 */
public final class DaysFragment extends Fragment implements ItemCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView; the Intrinsics check in onViewCreated
     * throws if it is read outside that span.
     */
    public RecyclerSimpleBinding binding;
    /**
     * Built with this fragment as its ItemCallback, so a tapped row comes back to onItemSelected.
     */
    public final TaskListAdapter adapter = new TaskListAdapter(this);
    /**
     * Holds a kotlin Lazy. The three lambdas in the constructor run only at the first getValue,
     * which must come after the fragment is attached because they call requireActivity.
     */
    public final Lazy viewModel;

    public DaysFragment() {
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
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_days, container, false);
        RecyclerSimpleBinding recyclerSimpleBinding = this.binding;
        Intrinsics.checkNotNull(recyclerSimpleBinding);
        View root = recyclerSimpleBinding.getRoot();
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
        RecyclerSimpleBinding recyclerSimpleBinding = this.binding;
        Intrinsics.checkNotNull(recyclerSimpleBinding);
        recyclerSimpleBinding.recyclerView.setAdapter(this.adapter);
        // This getValue is the first use, so the view model, and with it the factory, is created
        // here.
        TaskListDao dao = ((TaskListViewModel) this.viewModel.getValue()).repository.taskListDao;
        // The date lists, newest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from task_lists where is_date_list = ? order by date_time desc", 1);
        // Binds the only placeholder to 1, selecting the rows whose is_date_list is true.
        query.bindLong(1, 1L);
        // Both tables are observed, so a change to a list or to one of its tasks reruns the query.
        String[] tables = {"tasks", "task_lists"};
        QueryCallable callable = new QueryCallable(dao, query, 1);
        // createFlow runs the callable in a transaction (true) and runs it again whenever one of
        // the listed tables changes; asLiveData collects the flow only while the LiveData has an
        // active observer.
        LiveData liveData = FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) dao.database, true, tables, callable));
        // Tied to the view's lifecycle, so updates stop with the view and restart on the next one.
        liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(6, new CallbackHandler(8, this)));
    }

    @Override
    public final void onItemSelected(TaskList taskList) {
        Bundle destArgs = new Bundle();
        // list_id is the key ListTickListFragment reads back on the tick screen.
        destArgs.putInt("list_id", taskList.id);
        NavHostFragment.findNavController(this).navigate(R.id.action_navigation_days_to_fragmentTickListDays, destArgs, null);
    }
}
