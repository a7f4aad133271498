/*
 * Immutable category value holding an id, a name, an image URL and a priority, with field-wise
 * equality, hashing and a masked copy that always keeps the id. Name and image URL are checked
 * non-null both at construction and in the copy.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class Category {

    public final int id;

    public final String name;

    public final String imgUrl;

    public final int priority;


    /**
     * Priority is the second argument here, but it comes last in equals, hashCode and toString, so
     * take care when swapping arguments.
     */
    public Category(int id, int priority, String name, String imgUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.priority = priority;
    }

    // Each set bit in mask keeps the category's current value for that field.
    public static Category copyWith(Category category, String name, String imgUrl, int priority, int mask) {
        int id = category.id;
        // Bit 2 keeps name, bit 4 keeps imgUrl and bit 8 keeps priority. Bit 1 is never read, so
        // the id cannot change. Example: mask 6 keeps name and imgUrl and takes only the new
        // priority.
        if ((mask & 2) != 0) {
            name = category.name;
        }
        if ((mask & 4) != 0) {
            imgUrl = category.imgUrl;
        }
        if ((mask & 8) != 0) {
            priority = category.priority;
        }
        category.getClass();
        // Applied to the chosen values, so a null argument passes when its bit restores the
        // existing field.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        return new Category(id, priority, name, imgUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        int otherId = category.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, category.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, category.imgUrl)) {
            return false;
        }
        return this.priority == category.priority;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, imgUrl and priority with multiplier 31, the same four fields equals
        // compares, so equal categories hash alike.
        return Integer.hashCode(this.priority) + ((this.imgUrl.hashCode() + ((this.name.hashCode() + (Integer.hashCode(this.id) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ", imgUrl=" + this.imgUrl + ", priority=" + this.priority + ")";
    }
}
