/*
 * Callback for the edit-category screen with two modes. Mode 0 receives the loaded Category, or
 * null. It keeps the category as pendingCategory, the base that EditCategoryClickListener copies
 * on save, and copies its name into the input and its imgUrl into iconUrl. Any other mode stores
 * an Integer in the fragment's sortOrder.
 */
package app.shoppinglist;

import app.tasks.Category;
import app.view.binding.ToolbarFormBinding;

import quavono.products.listmaster.fragments.EditCategoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditCategoryObserver implements Function1 {
    public final int mode;
    public final EditCategoryFragment fragment;

    public EditCategoryObserver(EditCategoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                Category category = (Category) value;
                EditCategoryFragment fragment = this.fragment;
                // Kept so that save can tell whether the icon changed since loading.
                fragment.pendingCategory = category;
                ToolbarFormBinding binding = fragment._binding;
                // Needs the view to exist, so this mode must only run while the binding is set.
                Intrinsics.checkNotNull(binding);
                // A null category clears both the field and the icon.
                binding.input.setText(category != null ? category.name : null);
                fragment.iconUrl = category != null ? category.imgUrl : null;
                fragment.loadCategoryIcon();
                // Unit is Kotlin's return value for a function that has no result.
                return Unit.INSTANCE;
            default:
                Integer sortOrder = (Integer) value;
                this.fragment.sortOrder = sortOrder;
                return Unit.INSTANCE;
        }
    }
}
