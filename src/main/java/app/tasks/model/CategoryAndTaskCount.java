/*
 * Immutable value pairing a category name with its ticked and unticked task counts; equals,
 * hashCode and toString cover all three fields.
 */
package app.tasks.model;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAndTaskCount {
    public final String category;
    public final int tickedCount;
    public final int unTickedCount;

    /**
     * Counts come first and the name last here, unlike the field and toString order; a null
     * category fails at once.
     */
    public CategoryAndTaskCount(int tickedCount, int unTickedCount, String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.tickedCount = tickedCount;
        this.unTickedCount = unTickedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryAndTaskCount)) {
            return false;
        }
        CategoryAndTaskCount categoryAndTaskCount = (CategoryAndTaskCount) obj;
        return Intrinsics.areEqual(this.category, categoryAndTaskCount.category) && this.tickedCount == categoryAndTaskCount.tickedCount && this.unTickedCount == categoryAndTaskCount.unTickedCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so for counts 2 and 3 the result is h*961 + 65,
        // where h is the name's hash.
        return (((this.category.hashCode() * 31) + Integer.hashCode(this.tickedCount)) * 31) + Integer.hashCode(this.unTickedCount);
    }

    @Override
    public final String toString() {
        return "CategoryAndTaskCount(category=" + this.category + ", tickedCount=" + this.tickedCount + ", unTickedCount=" + this.unTickedCount + ")";
    }
}
