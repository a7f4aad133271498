/*
 * Pairs the callback with an open database so the launched coroutine can seed categories through
 * that database's category DAO.
 */
package app.coroutine

import quavono.products.listmaster.data.databases.ListDatabase

class DefaultCategoriesJob(
    private val callback: DefaultCategoriesCallback,
    private val database: ListDatabase
) {
    suspend fun run() {
        // Seeds the built-in categories through the category DAO.
        callback.insertDefaultCategories(database.categoryDao)
    }
}
