/*
 * Lists tasks that have a reminder set in the future, soonest first, in a RecyclerView backed by
 * AlarmsAdapter. The ReminderViewModel is created lazily and supplies the TaskDao. onViewCreated
 * builds a Room query flow over the tasks, reminders and categories tables, turns it into LiveData
 * and hands each result to AlarmsObserver variant 0. The fab is wired to ButtonClickListener, and
 * the view model's overdue reminder count goes to AlarmsObserver variant 1.
 */
package quavono.products.listmaster.fragments.alarms;

import app.listeners.ProviderFactory;

import app.alarms.ui.AlarmsAdapter;
import app.alarms.ui.ButtonClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.dao.ListQueryCallable;
import app.dao.TaskDao;

import app.view.binding.RecyclerListBinding;

import app.shoppinglist.LiveDataObserverAdapter;

import kotlin.Lazy;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.FlowLiveDataConversions;

import androidx.fragment.app.Fragment;

import app.reminders.flow.ReminderViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;
import quavono.products.listmaster.R;

public final class AlarmsFragment extends Fragment {
    public RecyclerListBinding _binding;
    /**
     * One adapter lives as long as the fragment and is attached to each newly created list in
     * onViewCreated.
     */
    public final AlarmsAdapter adapter;
    public final Lazy viewModel$delegate;

    public AlarmsFragment() {
        ProviderFactory factoryProducer = new ProviderFactory(5, this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderViewModel.class), new ReminderViewModelSupplier(this, 0), new ReminderViewModelSupplier(this, 1), factoryProducer);
        this.adapter = new AlarmsAdapter(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RecyclerListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarms, container, false);
        this._binding = binding;
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerListBinding recyclerListBinding = this._binding;
        Intrinsics.checkNotNull(recyclerListBinding);
        recyclerListBinding.itemsList.setAdapter(this.adapter);
        Lazy viewModel = this.viewModel$delegate;
        TaskDao taskDao = ((ReminderViewModel) viewModel.getValue()).repository.taskDao;
        // Joins tasks to their reminders and keeps those whose date_time is after now.
        // strftime('%s','now') gives seconds, and multiplying by 1000 turns them into milliseconds
        // to match the column. A task with two future reminders appears twice.
        RoomSQLiteQuery alarmsQuery = RoomSQLiteQuery.acquire("\n        select t.* from \n        tasks t \n        inner join \n        reminders r on r.task_id = t.id\n        where \n        r.date_time > (strftime('%s', 'now') * 1000)\n        order by r.date_time asc\n    ",
                0);
        // A change to any of these three tables re-runs the query. The cut-off time is taken only
        // at each run, so a reminder whose time passes stays listed until one of the tables
        // changes.
        String[] tables = {"categories", "reminders", "tasks"};
        ListQueryCallable alarmsCallable = new ListQueryCallable(taskDao, alarmsQuery, 6);
        // The true flag runs the query inside a transaction. The LiveData is observed with the
        // view lifecycle, so updates stop when the view is destroyed.
        FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(taskDao.database, true, tables, alarmsCallable)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(2, new AlarmsObserver(this, 0)));
        RecyclerListBinding recyclerListBinding2 = this._binding;
        Intrinsics.checkNotNull(recyclerListBinding2);
        recyclerListBinding2.fab.setOnClickListener(new ButtonClickListener(1, this));
        ((ReminderViewModel) viewModel.getValue()).getOverdueReminderCount().observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(2, new AlarmsObserver(this, 1)));
    }
}
