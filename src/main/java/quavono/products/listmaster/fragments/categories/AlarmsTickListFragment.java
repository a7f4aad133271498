/*
 * Shows tasks whose reminder time has already passed in one RecyclerView, and turns the adapter's
 * per-item callbacks into view-model writes, a Snackbar and dialogs. onCreateView inflates the
 * binding. onViewCreated attaches the adapter, builds a Room-backed LiveData of overdue tasks from
 * the reminder view model's DAO, and observes it along with the selectedItem editing state, both
 * tied to the view lifecycle. The two view models are only declared in the constructor and are
 * created on first read, in onViewCreated or in a callback. binding is valid only between
 * onCreateView and onDestroyView, and every access checks it for null.
 */
package quavono.products.listmaster.fragments.categories;

import app.alarms.ui.ButtonClickListener;
import app.alarms.ui.EditingTask;
import app.alarms.ui.TaskAdapter;
import app.alarms.ui.TaskListener;
import app.alarms.ui.TickStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.dao.ListQueryCallable;
import app.dao.TaskDao;

import app.tasks.model.TaskAndCategory;

import app.view.binding.LottieListBinding;

import kotlin.Lazy;

import androidx.databinding.DataBindingUtil;

import quavono.products.listmaster.R;

import app.tasks.Task;

import app.shoppinglist.ExpandAnimationListener;
import app.shoppinglist.LiveDataObserverAdapter;
import app.shoppinglist.RemoveAnimationListener;
import app.shoppinglist.ReminderEditorFragment;
import app.shoppinglist.CategoryListFragment;

import com.google.android.material.snackbar.Snackbar;

import app.listmaster.ui.AlarmsTickItemClickListener;
import app.listmaster.ui.AlarmsTickListCallback;
import app.listmaster.ui.AlarmsTickListViewModelProvider;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.reminders.flow.ReminderViewModel;
import app.reminders.flow.TaskViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;

public final class AlarmsTickListFragment extends Fragment implements TaskListener {
    /**
     * Created once per fragment instance with this fragment as its TaskListener, so it outlives
     * view recreation and is attached again to each new RecyclerView in onViewCreated.
     */
    public final TaskAdapter adapter = new TaskAdapter(this, TickStatus.UN_TICKED_SHOPPING_LIST_ITEM);
    public final Lazy taskViewModel;
    /**
     * Written in onTaskMenu with the new tick state of the toggled item: true when the last toggle
     * ticked it, false when it unticked it.
     */
    public boolean isTicking;
    public LottieListBinding binding;
    /**
     * Holds the EditingTask most recently reported through onEditingChanged and is observed in
     * onViewCreated; it starts with no value, so getValue() returns null until the first change.
     */
    public final MutableLiveData selectedItem;
    public final Lazy alarmViewModel;

    /**
     * Each view model gets a store, an extras and a factory producer, in the order
     * createViewModelLazy expects; the helper instances differ only by their integer argument. No
     * view model is built here, so constructing the fragment before it is attached is fine.
     */
    public AlarmsTickListFragment() {
        final AlarmsTickListFragment fragment = this;
        final AlarmsTickListViewModelProvider listStoreProducer = new AlarmsTickListViewModelProvider(fragment, 0);
        final AlarmsTickListViewModelProvider listExtrasProducer = new AlarmsTickListViewModelProvider(fragment, 1);
        final AlarmsTickListFactoryProducer listFactoryProducer = new AlarmsTickListFactoryProducer(fragment, 0);
        this.taskViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(TaskViewModel.class), listStoreProducer, listExtrasProducer, listFactoryProducer);

        final AlarmsTickListViewModelProvider alarmStoreProducer = new AlarmsTickListViewModelProvider(fragment, 2);
        final AlarmsTickListViewModelProvider alarmExtrasProducer = new AlarmsTickListViewModelProvider(fragment, 3);
        final AlarmsTickListFactoryProducer alarmFactoryProducer = new AlarmsTickListFactoryProducer(fragment, 1);
        this.alarmViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(ReminderViewModel.class), alarmStoreProducer, alarmExtrasProducer, alarmFactoryProducer);

        this.selectedItem = new MutableLiveData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarms_tick_list, container, false, null);
        LottieListBinding lottieListBinding = this.binding;
        Intrinsics.checkNotNull(lottieListBinding);
        View view = lottieListBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the binding, which references the old view hierarchy, is not
        // held while the fragment outlives its view; any later access throws NullPointerException
        // through checkNotNull.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LottieListBinding lottieListBinding = this.binding;
        Intrinsics.checkNotNull(lottieListBinding);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        lottieListBinding.itemsList.setLayoutManager(layoutManager);

        LottieListBinding lottieListBinding2 = this.binding;
        Intrinsics.checkNotNull(lottieListBinding2);
        lottieListBinding2.itemsList.setAdapter(this.adapter);

        LottieListBinding lottieListBinding3 = this.binding;
        Intrinsics.checkNotNull(lottieListBinding3);
        // With no item animator, rows change without RecyclerView's default add, remove and change
        // animations, leaving the strike-through in onTaskMenu as the only per-item animation.
        lottieListBinding3.itemsList.setItemAnimator(null);

        // Reading alarmViewModel here creates the ReminderViewModel on first access; getClass()
        // throws NullPointerException at once if taskDao is null.
        TaskDao taskDao = ((ReminderViewModel) this.alarmViewModel.getValue()).repository.taskDao;
        taskDao.getClass();
        // Tasks whose reminder time has already passed, oldest first
        RoomSQLiteQuery overdueQuery = RoomSQLiteQuery.acquire("\n        select t.* from \n        tasks t \n        inner join \n        reminders r on r.task_id = t.id\n        where \n        r.date_time < (strftime('%s', 'now') * 1000)\n        order by r.date_time asc\n    ", 0);
        // createFlow re-runs the query in a transaction whenever categories, reminders or tasks
        // change, and asLiveData collects that flow only while the LiveData has an active
        // observer.
        LiveData overdueTasks = FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(taskDao.database, true, new String[]{"categories", "reminders", "tasks"}, new ListQueryCallable(taskDao, overdueQuery, 7)));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final AlarmsTickListCallback observer = new AlarmsTickListCallback(this, 0);
        // Tied to the view lifecycle, so delivery stops when the view is destroyed and a fresh
        // observer is registered on the next onViewCreated; results never reach a cleared binding.
        overdueTasks.observe(viewLifecycleOwner, new LiveDataObserverAdapter(4, observer));

        LifecycleOwner selectionOwner = getViewLifecycleOwner();
        final AlarmsTickListCallback selectionObserver = new AlarmsTickListCallback(this, 1);
        MutableLiveData liveData = this.selectedItem;
        // A new observer immediately receives the latest EditingTask, so editing state set before
        // a view recreation reaches the new view.
        liveData.observe(selectionOwner, new LiveDataObserverAdapter(4, selectionObserver));

        LottieListBinding lottieListBinding4 = this.binding;
        Intrinsics.checkNotNull(lottieListBinding4);
        final ButtonClickListener clickListener = new ButtonClickListener(2, this);
        lottieListBinding4.toolbar.setNavigationOnClickListener(clickListener);
    }

    @Override
    public final void onTaskCheck(final TaskAndCategory taskAndCategory) {
        // The item is passed on unchanged; no tick toggling or animation happens on this path.
        getTaskViewModel().addTaskWithCategory(taskAndCategory);
    }

    @Override
    public final void onTaskEdit(final TaskAndCategory item) {
        // The task is deleted before the Snackbar is built. The Undo listener holds the whole
        // TaskAndCategory, not only its task. checkNotNull throws if this runs after
        // onDestroyView.
        getTaskViewModel().deleteTask(item.task);
        ViewDataBinding viewDataBinding = this.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        Snackbar g = Snackbar.make(viewDataBinding.getRoot(), "List Item Deleted", Snackbar.LENGTH_LONG);
        final AlarmsTickItemClickListener listener = new AlarmsTickItemClickListener(this, item, 0);
        g.setAction("Undo", listener);
        g.show();
    }

    @Override
    public final void onTaskMenu(final TaskAndCategory item, final View cancelledLine, final TickStatus tickStatus) {
        Intrinsics.checkNotNullParameter(cancelledLine, "cancelledLine");
        Intrinsics.checkNotNullParameter(tickStatus, "type");
        // The new state is the inverse of item.task.isTicked, stored both in isTicking and in a
        // copied Task; item itself is left as it was. An untick is saved at once with no
        // animation.
        final TaskAndCategory taskAndCategory = TaskAndCategory.copy(item, Task.copyWith(item.task, null, this.isTicking = !item.task.isTicked, 0, 47), null, 6);
        if (!this.isTicking) {
            getTaskViewModel().addTaskWithCategory(taskAndCategory);
            return;
        }
        // Strike-through animation before the ticked item is saved
        final ValueAnimator animator = ValueAnimator.ofInt((int) (90 * Resources.getSystem().getDisplayMetrics().density), (int) (300 * Resources.getSystem().getDisplayMetrics().density));
        final ExpandAnimationListener listener = new ExpandAnimationListener(cancelledLine, 1);
        animator.addUpdateListener(listener);
        final AlarmsTickListFragment fragment = this;
        final Task expandedItemTask = taskAndCategory.task;
        TaskAndCategory animatedTask = item;
        // The listener receives both the updated copy and the original item, so the
        // end-of-animation handling has both states available.
        final RemoveAnimationListener removeListener = new RemoveAnimationListener(fragment, taskAndCategory, cancelledLine, expandedItemTask, animatedTask, 1);
        animator.addListener(removeListener);
        animator.setDuration(700L);
        // The line must be shown before the animator starts resizing it.
        cancelledLine.setVisibility(View.VISIBLE);
        animator.start();
    }

    @Override
    public final void onTaskMove(final TaskAndCategory taskAndCategory) {
        // Leave editing mode before opening the dialog
        MutableLiveData liveData = this.selectedItem;
        EditingTask current = (EditingTask) liveData.getValue();
        if (current != null) {
            // Only the first field becomes -1; adapterType and editText of the current state are
            // kept. If no state was ever set, nothing is posted. setValue notifies active
            // observers synchronously, so they see the reset before the dialog opens.
            liveData.setValue(new EditingTask(-1, current.adapterType, current.editText));
        }
        // Shown through the child fragment manager, so the dialog is tied to this fragment's
        // lifetime.
        ReminderEditorFragment fragment = new ReminderEditorFragment(taskAndCategory, requireActivity());
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public final void onTaskDelete(final TaskAndCategory taskAndCategory) {
        CategoryListFragment fragment = new CategoryListFragment(taskAndCategory, requireActivity());
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public final void onEditingChanged(EditingTask status) {
        // Every value is forwarded, including one equal to the current value, because setValue
        // does not compare with the previous value.
        this.selectedItem.setValue(status);
    }

    public final TaskViewModel getTaskViewModel() {
        // The first call creates the TaskViewModel through the producers given in the constructor;
        // later calls return that same instance.
        return (TaskViewModel) this.taskViewModel.getValue();
    }
}
