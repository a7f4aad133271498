/*
 * Binds a list of Category objects into RecyclerView rows. Each row shows the category name, an
 * image loaded asynchronously from the category's URL, and a checkmark that is visible only on the
 * row whose id matches selectedCategory. Row clicks go to the CategoryCallbacks object passed in.
 * That object is stored as a Fragment and cast back on every bind, so it must be both. submitList
 * replaces the whole contents and redraws every row.
 */
package app.alarms.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import quavono.products.listmaster.R;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.tasks.Category;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Fragment callbacks;
    /**
     * Held by reference, so the caller's list and this adapter share one instance. submitList
     * empties and refills it in place.
     */
    public final ArrayList categories;
    /**
     * Compared by id, not by identity, when rows are bound. Null means no row is marked. Assigning
     * it does not redraw any rows.
     */
    public Category selectedCategory;

    public CategoryAdapter(CategoryCallbacks categoryCallbacks, ArrayList categories) {
        this.callbacks = (Fragment) categoryCallbacks;
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = (Category) this.categories.get(position);
        Category selected = this.selectedCategory;
        Intrinsics.checkNotNullParameter(category, "category");
        Fragment callbacks = this.callbacks;
        Intrinsics.checkNotNullParameter(callbacks, "categoryCallBacks");
        categoryViewHolder.titleView.setText(category.name);
        ImageView image = categoryViewHolder.icon;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(image.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(image.getContext());
        request.data(category.imgUrl);
        request.target(image);
        request.crossfade(true);
        request.placeholder(R.drawable.profile);
        request.error(R.drawable.connection_error);
        // The request is enqueued, so the placeholder shows until the image arrives, and the error
        // drawable replaces it if loading fails.
        imageLoader.enqueue(request.build());
        ImageView checkmark = categoryViewHolder.checkmark;
        // Example: with a selected id of 4, rows with ids 3 and 4 hide and show the checkmark
        // respectively. A null selection hides it everywhere.
        if (selected == null || category.id != selected.id) {
            checkmark.setVisibility(View.GONE);
        } else {
            checkmark.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so a recycled view reports the category it
        // currently shows, not an earlier one.
        categoryViewHolder.itemView.setOnClickListener(new ClickHandler((CategoryCallbacks) callbacks, category));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(layout, "inflate(...)");
        return new CategoryViewHolder(layout);
    }

    public final void submitList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = this.categories;
        arrayList.clear();
        arrayList.addAll(list);
        // Every row is redrawn, because no per-item difference is worked out.
        notifyDataSetChanged();
    }
}
