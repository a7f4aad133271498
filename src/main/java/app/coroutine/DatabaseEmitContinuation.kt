package app.coroutine

import quavono.products.listmaster.data.databases.ListDatabase

class DatabaseEmitContinuation(
    private val emitter: DrawableItemEmitter,
    private val database: ListDatabase
) {
    suspend fun run() {
        // Seeds the built-in categories through the category DAO.
        emitter.emitItems(database.categoryDao)
    }
}
