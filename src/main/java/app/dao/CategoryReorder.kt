/*
 * Rewrites every category's priority from its position in a list, inside one transaction.
 */
package app.dao

import androidx.room.withTransaction
import app.tasks.Category

/** The category reorder transaction. */
object CategoryReorder {
    @JvmStatic
    suspend fun reorderSource(source: ListSource, categories: ArrayList<Category>) {
        // Any ListSource other than a CategoryDao makes this cast throw ClassCastException.
        reorder(source as CategoryDao, categories)
    }

    // Each category's priority becomes its place in the list (1 first), all in one transaction.
    @JvmStatic
    suspend fun reorder(dao: CategoryDao, categories: List<Category>) {
        // If one update throws, none of the new priorities is kept.
        dao.database.withTransaction {
            // For example, [Plan, Do Now, Shopping] gets priorities 1, 2 and 3; id, name and image
            // stay as they were.
            categories.forEachIndexed { index, category ->
                CategoryWriteCallable(dao, Category(category.id, index + 1, category.name, category.imgUrl), 2).call()
            }
        }
    }
}
