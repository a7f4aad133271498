package app.listmaster.ui;

import app.alarms.ui.TaskAdapter;
import app.alarms.ui.EditingTask;

import app.view.binding.ContentDetailBinding;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

import java.util.List;

import app.tasks.Category;
import app.reminders.flow.CategoryViewModel;
import app.shoppinglist.LiveDataObserverAdapter;

/**
 * Variant 0 receives the category, 1 the editing task, 2 the list observed with true, and any
 * other the list observed with false.
 */
public final class CategoryTickListObserver implements K3.l_2 {

    public final int variant;
    public final CategoryTickListFragment fragment;

    public CategoryTickListObserver(CategoryTickListFragment categoryTickListFragment, int variant) {
        this.variant = variant;
        this.fragment = categoryTickListFragment;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.variant) {
            case 0:
                Category category = (Category) obj;
                CategoryTickListFragment categoryTickListFragment = this.fragment;
                // With a null category, nothing is bound and no task lists are observed.
                if (category == null) {
                    m4.l_2.o(categoryTickListFragment).o();
                } else {
                    ContentDetailBinding contentDetailBinding = categoryTickListFragment.binding;
                    L3.i.c(contentDetailBinding);
                    contentDetailBinding.footerText.setText(category.name);
                    ContentDetailBinding contentDetailBinding2 = categoryTickListFragment.binding;
                    L3.i.c(contentDetailBinding2);
                    ImageView imageView = contentDetailBinding2.iconImage;
                    L3.i.e(imageView, "icon");
                    f1.j imageLoader = f1.a_2.a(imageView.getContext());
                    p1.h_2 imageRequestBuilder = new p1.h_2(imageView.getContext());
                    imageRequestBuilder.c = category.imgUrl;
                    imageRequestBuilder.e(imageView);
                    imageRequestBuilder.b();
                    imageRequestBuilder.d(2131165358);
                    imageRequestBuilder.c(2131165358);
                    imageLoader.b(imageRequestBuilder.a());
                    U1.g_2 lazy = categoryTickListFragment.categoryViewModel;
                    CategoryViewModel categoryViewModel = (CategoryViewModel) lazy.getValue();
                    int categoryId = category.id;
                    // The list fetched with true feeds variant 2, and the one fetched with false
                    // feeds variant 3. Both are tied to the view's lifecycle owner. Each non-null
                    // category emission registers two more observers.
                    LiveData tasksByCategory = categoryViewModel.getTasksByCategory(categoryId, true);
                    b0.a0_2 viewLifecycleOwner = categoryTickListFragment.y();
                    CategoryTickListObserver tickedObserver = new CategoryTickListObserver(categoryTickListFragment, 2);
                    tasksByCategory.observe(viewLifecycleOwner, new LiveDataObserverAdapter(5, tickedObserver));
                    LiveData tasksByCategory2 = ((CategoryViewModel) lazy.getValue()).getTasksByCategory(categoryId, false);
                    b0.a0_2 viewLifecycleOwner2 = categoryTickListFragment.y();
                    CategoryTickListObserver untickedObserver = new CategoryTickListObserver(categoryTickListFragment, 3);
                    tasksByCategory2.observe(viewLifecycleOwner2, new LiveDataObserverAdapter(5, untickedObserver));
                }
                return y3.j.c;
            case 1:
                EditingTask editingTask = (EditingTask) obj;
                CategoryTickListFragment categoryTickListFragment2 = this.fragment;
                TaskAdapter tickedAdapter = categoryTickListFragment2.tickedAdapter;
                L3.i.c(editingTask);
                // Both adapters receive the same editing task.
                tickedAdapter.setEditingTask(editingTask);
                categoryTickListFragment2.untickedAdapter.setEditingTask(editingTask);
                return y3.j.c;
            case 2:
                List list = (List) obj;
                int size = list.size();
                CategoryTickListFragment categoryTickListFragment3 = this.fragment;
                // Set before updateProgress so the progress reads the new count.
                categoryTickListFragment3.tickedCount = size;
                categoryTickListFragment3.tickedAdapter.j(list);
                categoryTickListFragment3.updateProgress();
                return y3.j.c;
            default:
                List list2 = (List) obj;
                int size2 = list2.size();
                CategoryTickListFragment categoryTickListFragment4 = this.fragment;
                // totalCount takes the size of the list observed with false.
                categoryTickListFragment4.totalCount = size2;
                categoryTickListFragment4.untickedAdapter.j(list2);
                categoryTickListFragment4.updateProgress();
                return y3.j.c;

        }
    }
}
