/*
 * Navigation arguments for the edit-category screen, carrying only the id of the category to edit.
 * fromBundle builds an instance from a Bundle and requires the "category_id" key, failing at once
 * when it is absent. Equality, hashing and the text form all depend only on categoryId.
 */
package app.shoppinglist;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class EditCategoryFragmentArgs implements NavArgs {
    public final int categoryId;

    public EditCategoryFragmentArgs(int categoryId) {
        super();
        this.categoryId = categoryId;
    }

    public static final EditCategoryFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(EditCategoryFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("category_id")) {
            // Throws instead of returning a default, since getInt on a missing key would quietly
            // give 0.
            throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
        } else {
            return new EditCategoryFragmentArgs(bundle.getInt("category_id"));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditCategoryFragmentArgs)) {
            return false;
        } else {
            // Two instances with the same id are equal, for example both built from a bundle
            // holding 7.
            return this.categoryId == ((EditCategoryFragmentArgs) other).categoryId;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal ids give equal hashes.
        return Integer.hashCode(this.categoryId);
    }

    @Override
    public final String toString() {
        return "EditCategoryFragmentArgs(categoryId=" + this.categoryId + ")";
    }
}
