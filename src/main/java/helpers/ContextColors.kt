package helpers

import androidx.room.withTransaction
import app.dao.CategoryDao
import app.dao.CategoryWriteCallable
import app.dao.ListSource
import app.tasks.Category

/** The category reorder transaction. */
object ContextColors {
    @JvmStatic
    suspend fun loadLists(source: ListSource, categories: ArrayList<Category>) {
        process(source as CategoryDao, categories)
    }

    // Each category's priority becomes its place in the list (1 first), all in one transaction.
    @JvmStatic
    suspend fun process(dao: CategoryDao, categories: List<Category>) {
        dao.database.withTransaction {
            categories.forEachIndexed { index, category ->
                CategoryWriteCallable(dao, Category(category.id, index + 1, category.name, category.imgUrl), 2).call()
            }
        }
    }
}
