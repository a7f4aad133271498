package app.listeners

import app.migration.AppVersionMigrator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import quavono.products.listmaster.ListMasterApplication

// The block of appScope.launch(Dispatchers.IO) { ... } in ListMasterApplication.onCreate: Java hands
// `new StateLoadContinuation(app, null)` to the launch as its suspend (CoroutineScope) -> Unit block.
class StateLoadContinuation(
    private val application: ListMasterApplication
) : suspend (CoroutineScope) -> Unit {
    constructor(application: ListMasterApplication, completion: Continuation<*>?) : this(application)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs the version-change migration through the application's worker.
        (application.workerLazy.value as AppVersionMigrator).migrateOnVersionChange()
    }
}
