/*
 * Navigation argument holder that carries one category id, read from a Bundle under the key
 * category_id. Equality and hashing use only that id.
 */
package app.listmaster.ui;

import android.os.Bundle;

public final class CategoryTickListFragmentArgs implements androidx.navigation.NavArgs {
    public final int categoryId;

    @Override
    public final int hashCode() {
        return this.categoryId;
    }

    @Override
    public final String toString() {
        return "CategoryTickListFragmentArgs(categoryId=" + this.categoryId + ")";
    }


    public CategoryTickListFragmentArgs(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The class loader is set before reading. A missing key throws IllegalArgumentException, and
     * no default value is used.
     */
    public static final CategoryTickListFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(CategoryTickListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("category_id")) {
            return new CategoryTickListFragmentArgs(bundle.getInt("category_id"));
        }
        throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }

    /**
     * The same reference is equal at once. Otherwise only another instance with the same
     * categoryId matches, so null or any other type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof CategoryTickListFragmentArgs && this.categoryId == ((CategoryTickListFragmentArgs) obj).categoryId;
        }
        return true;
    }
}
