package app.listeners

import quavono.products.listmaster.ListMasterApplication

class StateLoadContinuation(
    private val application: ListMasterApplication
) {
    suspend fun run() {
        // Runs the version-change migration through the application's worker.
        application.workerLazy.value.migrateOnVersionChange()
    }
}
