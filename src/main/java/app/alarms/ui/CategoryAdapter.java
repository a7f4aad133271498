package app.alarms.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import quavono.products.listmaster.R;

import b0.y_2;

import java.util.ArrayList;
import java.util.List;

import app.tasks.Category;

import s0.N_2;
import s0.n0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists categories and shows a checkmark on the one matching selectedCategory by id. The list
 * passed in is kept and later refilled in place by submitList.
 */
public final class CategoryAdapter extends N_2 {
    public final y_2 callbacks;
    public final ArrayList categories;
    public Category selectedCategory;

    public CategoryAdapter(CategoryCallbacks categoryCallbacks, ArrayList categories) {
        this.callbacks = (y_2) categoryCallbacks;
        this.categories = categories;
    }

    @Override
    public final int a() {
        return this.categories.size();
    }

    @Override
    public final void d(n0_2 viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = (Category) this.categories.get(i);
        Category selected = this.selectedCategory;
        Intrinsics.checkNotNullParameter(category, "category");
        y_2 callbacks = this.callbacks;
        Intrinsics.checkNotNullParameter(callbacks, "categoryCallBacks");
        categoryViewHolder.titleView.setText(category.name);
        ImageView image = categoryViewHolder.icon;
        // Builds and queues a load of the category's imgUrl into the icon, also naming the profile
        // and connection_error drawables.
        f1.j imageLoader = f1.a_2.a(image.getContext());
        p1.h_2 request = new p1.h_2(image.getContext());
        request.c = category.imgUrl;
        request.e(image);
        request.b();
        request.d(R.drawable.profile);
        request.c(R.drawable.connection_error);
        imageLoader.b(request.a());
        ImageView checkmark = categoryViewHolder.checkmark;
        // Only the row whose id equals the selected one shows the checkmark. With nothing
        // selected, every checkmark is GONE.
        if (selected == null || category.id != selected.id) {
            checkmark.setVisibility(8);
        } else {
            checkmark.setVisibility(0);
        }
        // Rebinding replaces the previous listener, so a recycled row never reports the category
        // it showed before.
        categoryViewHolder.a.setOnClickListener(new ClickHandler((CategoryCallbacks) callbacks, category));
    }

    @Override
    public final n0_2 e(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i = CategoryViewHolder.viewType;
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(layout, "inflate(...)");
        return new CategoryViewHolder(layout);
    }

    /**
     * Copies the given items into the held list, so later changes to the passed list do not reach
     * the adapter.
     */
    public final void submitList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = this.categories;
        arrayList.clear();
        arrayList.addAll(list);
        a.b();
    }
}
