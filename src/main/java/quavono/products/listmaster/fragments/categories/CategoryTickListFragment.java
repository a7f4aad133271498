/*
 * Shows one category's tasks split into an unticked list and a ticked list under a progress
 * header, and maps the adapters' per-item callbacks to view-model writes, a Snackbar and dialogs.
 * The category id is read from the navigation arguments in onCreateView and then used in
 * onViewCreated to observe that category's LiveData, with the selectedItem editing state observed
 * alongside. onTaskMenu records in isTicking whether the last toggle ticked an item.
 * updateProgress reads that flag to decide on the completion animation and then clears it.
 * updateProgress draws the header from totalCount and tickedCount and needs a live binding.
 */
package quavono.products.listmaster.fragments.categories;

import androidx.navigation.NavArgsLazy;

import app.listeners.ListenerAdapter;

import app.alarms.ui.EditingTask;
import app.alarms.ui.TaskAdapter;
import app.alarms.ui.TaskListener;
import app.alarms.ui.TickStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.tasks.Task;

import app.tasks.model.TaskAndCategory;

import app.view.binding.ContentDetailBinding;

import app.shoppinglist.AnimatorVisibilityListener;
import app.shoppinglist.CategoryListFragment;
import app.shoppinglist.ExpandAnimationListener;
import app.shoppinglist.LiveDataObserverAdapter;
import app.shoppinglist.RemoveAnimationListener;
import app.shoppinglist.ReminderEditorFragment;

import androidx.databinding.DataBindingUtil;

import quavono.products.listmaster.R;

import kotlin.Lazy;

import com.google.android.material.snackbar.Snackbar;

import app.listmaster.ui.CategoryTickItemClickListener;
import app.listmaster.ui.CategoryTickListClickHandler;
import app.listmaster.ui.CategoryTickListFragmentArgs;
import app.listmaster.ui.CategoryTickListObserver;
import app.listmaster.ui.CategoryTickListViewModelProvider;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.Fragment;

import app.reminders.flow.CategoryViewModel;
import app.reminders.flow.TaskViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class CategoryTickListFragment extends Fragment implements TaskListener {
    /**
     * Stays at -1 until onCreateView copies categoryId from the navigation arguments.
     */
    public int listId;
    /**
     * Set by onTaskMenu to the new tick state; read and cleared by updateProgress.
     */
    public boolean isTicking;
    /**
     * Alone it drives the completed text, the percentage and the progress target; added to
     * totalCount it gives the item count.
     */
    public int tickedCount;
    /**
     * Both adapters report to this fragment and differ only by TickStatus; untickedAdapter goes
     * into listView and tickedAdapter into gridView.
     */
    public final TaskAdapter untickedAdapter;
    public final TaskAdapter tickedAdapter;
    public ContentDetailBinding binding;
    public final Lazy taskViewModel;
    public final MutableLiveData selectedItem;
    /**
     * NavArgsLazy builds CategoryTickListFragmentArgs from the fragment's arguments on first
     * getValue and then caches them.
     */
    public final NavArgsLazy<CategoryTickListFragmentArgs> argsProvider;
    /**
     * Duration in milliseconds of the progress bar animation only; the strike-through in
     * onTaskMenu uses a fixed 700 ms.
     */
    public final long animationDuration;
    public final Lazy categoryViewModel;
    public int totalCount;
    // Set once the view's two task lists are observed, so later category emissions add no more observers.
    public boolean tasksObserved;

    /**
     * Each view model gets a store, an extras and a factory producer in createViewModelLazy's
     * order; none is created until first read.
     */
    public CategoryTickListFragment() {
        this.untickedAdapter = new TaskAdapter(this, TickStatus.UN_TICKED_SHOPPING_LIST_ITEM);
        this.tickedAdapter = new TaskAdapter(this, TickStatus.TICKED_SHOPPING_LIST_ITEM);
        this.listId = -1;

        CategoryTickListViewModelProvider listStoreProducer = new CategoryTickListViewModelProvider(this, 0);
        CategoryTickListViewModelProvider listExtrasProducer = new CategoryTickListViewModelProvider(this, 1);
        CategoryTickListFactoryProducer listFactoryProducer = new CategoryTickListFactoryProducer(this, 0);
        this.taskViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskViewModel.class), listStoreProducer, listExtrasProducer, listFactoryProducer);

        CategoryTickListViewModelProvider categoryStoreProducer = new CategoryTickListViewModelProvider(this, 2);
        CategoryTickListViewModelProvider categoryExtrasProducer = new CategoryTickListViewModelProvider(this, 3);
        CategoryTickListFactoryProducer categoryFactoryProducer = new CategoryTickListFactoryProducer(this, 1);
        this.categoryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), categoryStoreProducer, categoryExtrasProducer, categoryFactoryProducer);

        this.selectedItem = new MutableLiveData();
        this.argsProvider = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CategoryTickListFragmentArgs.class), new CategoryTickListViewModelProvider(this, 4));
        this.animationDuration = 400L;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view itself.
        ContentDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_tick_list, container, false, null);
        this.binding = binding;
        // Read here so listId is set before onViewCreated loads the category's tasks with it.
        this.listId = this.argsProvider.getValue().categoryId;
        Intrinsics.checkNotNull(binding);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        // Reset together with the binding so the next view registers its task observers again;
        // both happen before super.
        this.tasksObserved = false;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ContentDetailBinding contentDetailBinding = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding);
        ListenerAdapter listenerAdapter = new ListenerAdapter(3, this);
        contentDetailBinding.toolbar.setOnMenuItemClickListener(listenerAdapter);

        ContentDetailBinding contentDetailBinding2 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        contentDetailBinding2.listView.setLayoutManager(linearLayoutManager);

        ContentDetailBinding contentDetailBinding3 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding3);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext());
        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two views.
        contentDetailBinding3.gridView.setLayoutManager(linearLayoutManager2);

        ContentDetailBinding contentDetailBinding4 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding4);
        contentDetailBinding4.listView.setAdapter(this.untickedAdapter);

        ContentDetailBinding contentDetailBinding5 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding5);
        contentDetailBinding5.gridView.setAdapter(this.tickedAdapter);

        ContentDetailBinding contentDetailBinding6 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding6);
        contentDetailBinding6.listView.setItemAnimator(null);

        ContentDetailBinding contentDetailBinding7 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding7);
        // Without item animators, rows move between the two lists without RecyclerView's default
        // animations.
        contentDetailBinding7.gridView.setItemAnimator(null);

        // Depends on listId having been set in onCreateView; before that it would still be -1.
        LiveData tasksLiveData = ((CategoryViewModel) this.categoryViewModel.getValue()).getCategory(this.listId);
        tasksLiveData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(5, new CategoryTickListObserver(this, 0)));

        MutableLiveData liveData = this.selectedItem;

        // A new observer at once receives the latest EditingTask, so editing state survives a view
        // recreation.
        liveData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(5, new CategoryTickListObserver(this, 1)));

        ContentDetailBinding contentDetailBinding8 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding8);
        CategoryTickListClickHandler clickHandler = new CategoryTickListClickHandler(this, 1);
        contentDetailBinding8.actionButton.setOnClickListener(clickHandler);

        ContentDetailBinding contentDetailBinding9 = this.binding;
        Intrinsics.checkNotNull(contentDetailBinding9);
        CategoryTickListClickHandler clickHandler2 = new CategoryTickListClickHandler(this, 0);
        // The two click handlers are the same class and differ only by their integer argument.
        contentDetailBinding9.closeButton.setOnClickListener(clickHandler2);
    }

    @Override
    public final void onTaskCheck(final TaskAndCategory taskAndCategory) {
        // The item is saved unchanged; no tick toggling or animation happens here.
        getTaskViewModel().addTaskWithCategory(taskAndCategory);
    }

    @Override
    public final void onTaskEdit(final TaskAndCategory item) {
        // The task is deleted first. The Undo listener then holds the whole TaskAndCategory, and
        // checkNotNull throws if this runs after onDestroyView.
        getTaskViewModel().deleteTask(item.task);
        ViewDataBinding viewDataBinding = this.binding;
        Intrinsics.checkNotNull(viewDataBinding);

        final Snackbar g = Snackbar.make(viewDataBinding.getRoot(), "List Item Deleted", Snackbar.LENGTH_LONG);
        final CategoryTickItemClickListener listener = new CategoryTickItemClickListener(this, item, 0);
        g.setAction("Undo", listener);

        g.show();
    }

    @Override
    public final void onTaskMenu(final TaskAndCategory item, final View cancelledLine, final TickStatus tickStatus) {
        Intrinsics.checkNotNullParameter(cancelledLine, "cancelledLine");
        Intrinsics.checkNotNullParameter(tickStatus, "type");
        // The new state is the inverse of item.task.isTicked, kept in isTicking for updateProgress
        // and in a copied Task; an untick is saved at once without animation.
        final TaskAndCategory taskAndCategory = TaskAndCategory.copy(item, Task.copyWith(item.task, null, this.isTicking = !item.task.isTicked, 0, 47), null, 6);
        if (!this.isTicking) {
            getTaskViewModel().addTaskWithCategory(taskAndCategory);
            return;
        }
        // Strike-through animation before the ticked item is saved
        final ValueAnimator animator = ValueAnimator.ofInt((int) (90 * Resources.getSystem().getDisplayMetrics().density), (int) (300 * Resources.getSystem().getDisplayMetrics().density));
        final ExpandAnimationListener listener = new ExpandAnimationListener(cancelledLine, 2);
        animator.addUpdateListener(listener);
        // Receives both the updated copy and the original item, so the end-of-animation handling
        // has both states available.
        final RemoveAnimationListener callback = new RemoveAnimationListener(CategoryTickListFragment.this, taskAndCategory, cancelledLine, taskAndCategory.task, item, 2);
        animator.addListener(callback);
        animator.setDuration(700L);
        // The line must be shown before the animator starts resizing it.
        cancelledLine.setVisibility(View.VISIBLE);
        animator.start();
    }

    @Override
    public final void onTaskMove(final TaskAndCategory taskAndCategory) {
        // Unlike onTaskDelete, this path leaves selectedItem untouched before opening the dialog.
        ReminderEditorFragment fragment = new ReminderEditorFragment(taskAndCategory, requireActivity());
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public final void onTaskDelete(final TaskAndCategory taskAndCategory) {
        // Leave editing mode before opening the dialog
        MutableLiveData liveData = this.selectedItem;
        EditingTask current = (EditingTask) liveData.getValue();
        if (current != null) {
            // Only the first field becomes -1; adapterType and editText are kept. With no state
            // yet, nothing is posted.
            EditingTask editingTask = new EditingTask(-1, current.adapterType, current.editText);
            liveData.setValue(editingTask);
        }
        CategoryListFragment fragment = new CategoryListFragment(taskAndCategory, requireActivity());
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public final void onEditingChanged(EditingTask status) {
        // Every value is forwarded, even one equal to the current value, because setValue does not
        // compare.
        this.selectedItem.setValue(status);
    }

    public final TaskViewModel getTaskViewModel() {
        return (TaskViewModel) this.taskViewModel.getValue();
    }

    /**
     * Redraws the header from totalCount and tickedCount. With totalCount 3 and tickedCount 1, the
     * sum is 4, so the bar max is 400, the bar animates to 100 and the text reads "25%". Throws
     * NullPointerException if called after onDestroyView.
     */
    public final void updateProgress() {
        int totalProgress = this.totalCount + this.tickedCount;
        ContentDetailBinding infoBinding = this.binding;
        Intrinsics.checkNotNull(infoBinding);

        String progressText = getString(R.string.item_count, String.valueOf(totalProgress));
        infoBinding.infoText.setText(progressText);

        ContentDetailBinding progressBinding = this.binding;
        Intrinsics.checkNotNull(progressBinding);

        // Scaling by 100 gives the animator 100 integer steps per item, so the bar moves smoothly
        // instead of jumping by whole items.
        progressBinding.progressBar.setMax(totalProgress * 100);

        final ProgressBar progressBar = progressBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");

        ContentDetailBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        String ticked = getString(R.string.completed, String.valueOf(this.tickedCount));
        binding2.titleText.setText(ticked);

        ContentDetailBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // The float division avoids integer truncation to 0. With both counts 0 it is 0f/0 = NaN,
        // and casting NaN to int gives 0, so the text reads "0%".
        int percent = (int) ((float) (this.tickedCount) / totalProgress * 100);
        String percentText = percent + "%";
        binding3.subtitleText.setText(percentText);

        // Starts from the bar's current progress, so a call made mid-animation continues from
        // wherever the bar is.
        final ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBinding.progressBar, "progress", progressBar.getProgress(), this.tickedCount * 100);

        progressAnimator.setDuration(this.animationDuration);
        progressAnimator.start();
        // Play the completion animation once the last item has been ticked
        if (this.isTicking && this.tickedCount == totalProgress) {
            ContentDetailBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            binding4.animationView.setVisibility(View.VISIBLE);

            ContentDetailBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            binding5.animationView.playAnimation();

            ContentDetailBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);

            final AnimatorVisibilityListener visibilityListener =
                    new AnimatorVisibilityListener(2, this);

            binding6.animationView
                    .addAnimatorListener(visibilityListener);
            // Cleared so a later refresh with the same counts does not replay the animation; the
            // next tick in onTaskMenu sets it again.
            this.isTicking = false;
        }
    }
}
