/*
 * Bottom sheet that lets the user move one task to another category. Its view model comes from the
 * activity's store through CategoryListViewModelSupplier, so it is scoped to the activity rather
 * than to this sheet. onViewCreated sets up a three-column grid with an empty adapter, fills it
 * from the view model's categories LiveData and marks the task's current category as selected. A
 * click on a category saves a copy of the task that carries the new category id, through a job on
 * the view model's scope, and then closes the sheet.
 */
package app.shoppinglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarms.ui.CategoryAdapter;
import app.alarms.ui.CategoryCallbacks;
import app.listeners.CallbackHandler;
import app.listeners.ObserverWrapper;
import app.listeners.ProviderFactory;
import app.reminders.flow.CategoryViewModel;
import app.reminders.flow.SaveEntryJob;
import app.tasks.Category;
import app.tasks.Task;
import app.tasks.model.TaskAndCategory;

import quavono.products.listmaster.R;

import app.coroutine.JobLauncher;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;

public final class CategoryListFragment extends BottomSheetDialogFragment implements CategoryCallbacks {
    /**
     * Assigned in onViewCreated; the null checks there only guard reads of these fields.
     */
    public RecyclerView recyclerView;

    public CategoryAdapter categoryAdapter;

    public final FragmentActivity launcher;
    public final Lazy viewModel;
    /**
     * The task and category the sheet was opened for: its category is preselected, and its task is
     * the one rewritten on click.
     */
    public final TaskAndCategory state;

    public CategoryListFragment(TaskAndCategory state, FragmentActivity launcher) {
        this.state = state;
        this.launcher = launcher;
        // Lazy, so the view model is looked up only on the first getValue, after the fragment is
        // attached. The two suppliers give the activity's store and creation extras, and
        // ProviderFactory(2, this) serves as the factory producer.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new CategoryListViewModelSupplier(this, 0), new CategoryListViewModelSupplier(this, 1), new ProviderFactory(2, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false the inflated view has no parent, so getRootView returns that
        // same view.
        return inflater.inflate(R.layout.fragment_category_list, viewGroup, false).getRootView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.listview);
        // The adapter starts empty; categories reach it only through the LiveData observer
        // registered below.
        ArrayList categories = new ArrayList<>();
        this.categoryAdapter = new CategoryAdapter(this, categories);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            this.requireContext();
            // Three categories per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                CategoryAdapter adapter = this.categoryAdapter;
                if (adapter != null) {
                    recyclerView2.setAdapter(adapter);
                    LiveData liveData = ((CategoryViewModel) this.viewModel.getValue()).getCategories();
                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                    ObserverWrapper observer = new ObserverWrapper(2, new CallbackHandler(3, this));
                    // Observing with the view lifecycle owner ends the subscription when the view
                    // is destroyed, so a rebuilt view does not leave an earlier observer active.
                    liveData.observe(viewLifecycleOwner, observer);
                    CategoryAdapter selectionAdapter = this.categoryAdapter;
                    if (selectionAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    } else {
                        // Set after the adapter is attached, so notifyDataSetChanged rebinds the
                        // shown items with this selection.
                        selectionAdapter.selectedCategory = this.state.category;
                        selectionAdapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    @Override
    public final void onCategoryClick(Category category) {
        CategoryViewModel categoryViewModel = ((CategoryViewModel) viewModel.getValue());
        // Builds a copy of the task that carries the clicked category's id, then wraps it in a
        // copy of state that holds this new task.
        TaskAndCategory entry = TaskAndCategory.copy(state, Task.copyWith(state.task, null, false, category.id, 31), null, 6);
        // Because the save runs in the view model's scope, it is not tied to this sheet, which is
        // dismissed on the next line.
        JobLauncher.launch(ViewModelKt.getViewModelScope(categoryViewModel), null, new SaveEntryJob(categoryViewModel, entry, null), 3);
        dismiss();
    }
}
