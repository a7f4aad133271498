/*
 * Kotlin callback that serves CategoryTickListFragment in four roles chosen by variant. Variant 0
 * receives the category. If it is null, the back stack is popped. Otherwise the footer shows its
 * name, Coil loads the icon, and on the first non-null emission two more instances, variants 2 and
 * 3, are registered on the category's task lists. Variant 1 gives an EditingTask to both adapters.
 * Variants 2 and 3 each store one list's size on the fragment, submit that list and call
 * updateProgress. The roles share state through the fragment's tasksObserved, tickedCount and
 * totalCount fields.
 */
package app.listmaster.ui;

import app.alarms.ui.TaskAdapter;
import app.alarms.ui.EditingTask;

import app.view.binding.ContentDetailBinding;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.Unit;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.categories.CategoryTickListFragment;

import java.util.List;

import app.tasks.Category;
import app.reminders.flow.CategoryViewModel;
import app.shoppinglist.LiveDataObserverAdapter;

public final class CategoryTickListObserver implements kotlin.jvm.functions.Function1 {

    public final int variant;
    public final CategoryTickListFragment fragment;

    public CategoryTickListObserver(CategoryTickListFragment categoryTickListFragment, int variant) {
        this.variant = variant;
        this.fragment = categoryTickListFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                Category category = (Category) value;
                CategoryTickListFragment categoryTickListFragment = this.fragment;
                // With a null category nothing is shown, and the screen is left through the nav
                // controller instead.
                if (category == null) {
                    NavHostFragment.findNavController(categoryTickListFragment).popBackStack();
                } else {
                    ContentDetailBinding contentDetailBinding = categoryTickListFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(contentDetailBinding);
                    contentDetailBinding.footerText.setText(category.name);
                    ContentDetailBinding contentDetailBinding2 = categoryTickListFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(contentDetailBinding2);
                    ImageView imageView = contentDetailBinding2.iconImage;
                    // Throws NullPointerException naming icon if the binding's image view is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "icon");
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
                    imageRequestBuilder.data(category.imgUrl);
                    imageRequestBuilder.target(imageView);
                    imageRequestBuilder.crossfade(true);
                    // One placeholder drawable covers both loading and failure, and crossfade
                    // blends the loaded image in.
                    imageRequestBuilder.placeholder(R.drawable.image_placeholder);
                    imageRequestBuilder.error(R.drawable.image_placeholder);
                    imageLoader.enqueue(imageRequestBuilder.build());
                    // Later non-null categories still refresh the name and icon above before
                    // returning here.
                    if (categoryTickListFragment.tasksObserved) {
                        return Unit.INSTANCE;
                    }
                    categoryTickListFragment.tasksObserved = true;
                    Lazy lazy = categoryTickListFragment.categoryViewModel;
                    CategoryViewModel categoryViewModel = (CategoryViewModel) lazy.getValue();
                    int categoryId = category.id;
                    // The list fetched with true feeds variant 2, and the one fetched with false
                    // feeds variant 3. Both are tied to the view's lifecycle owner. Each non-null
                    // category emission after the first adds no more observers.
                    LiveData tickedLiveData = categoryViewModel.getTasksByCategory(categoryId, true);
                    LifecycleOwner viewLifecycleOwner = categoryTickListFragment.getViewLifecycleOwner();
                    CategoryTickListObserver tickedObserver = new CategoryTickListObserver(categoryTickListFragment, 2);
                    tickedLiveData.observe(viewLifecycleOwner, new LiveDataObserverAdapter(5, tickedObserver));
                    LiveData untickedLiveData = ((CategoryViewModel) lazy.getValue()).getTasksByCategory(categoryId, false);
                    LifecycleOwner viewLifecycleOwner2 = categoryTickListFragment.getViewLifecycleOwner();
                    CategoryTickListObserver untickedObserver = new CategoryTickListObserver(categoryTickListFragment, 3);
                    untickedLiveData.observe(viewLifecycleOwner2, new LiveDataObserverAdapter(5, untickedObserver));
                }
                return Unit.INSTANCE;
            case 1:
                EditingTask editingTask = (EditingTask) value;
                CategoryTickListFragment categoryTickListFragment2 = this.fragment;
                TaskAdapter tickedAdapter = categoryTickListFragment2.tickedAdapter;
                kotlin.jvm.internal.Intrinsics.checkNotNull(editingTask);
                // Both adapters get the same task; the checkNotNull above throws first if it is
                // null.
                tickedAdapter.setEditingTask(editingTask);
                categoryTickListFragment2.untickedAdapter.setEditingTask(editingTask);
                return Unit.INSTANCE;
            case 2:
                List tickedTasks = (List) value;
                int tickedCount = tickedTasks.size();
                CategoryTickListFragment categoryTickListFragment3 = this.fragment;
                // Example: 3 tasks in the list fetched with true set tickedCount to 3.
                categoryTickListFragment3.tickedCount = tickedCount;
                categoryTickListFragment3.tickedAdapter.submitList(tickedTasks);
                categoryTickListFragment3.updateProgress();
                return Unit.INSTANCE;
            default:
                List untickedTasks = (List) value;
                // totalCount takes this list's size alone, not a sum with tickedCount: with 5
                // tasks here and 3 ticked, it is 5.
                int totalCount = untickedTasks.size();
                CategoryTickListFragment categoryTickListFragment4 = this.fragment;
                categoryTickListFragment4.totalCount = totalCount;
                categoryTickListFragment4.untickedAdapter.submitList(untickedTasks);
                // updateProgress runs after either list changes, using whatever value the other
                // count last received.
                categoryTickListFragment4.updateProgress();
                return Unit.INSTANCE;

        }
    }
}
