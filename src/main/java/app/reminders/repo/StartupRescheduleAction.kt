/*
 * Looks up the application's repository through the context and, when invoked, calls its
 * rescheduleUpcoming.
 */
package app.reminders.repo

import android.content.Context
import quavono.products.listmaster.ListMasterApplication

class StartupRescheduleAction(
    private val context: Context,
) {
    suspend operator fun invoke() {
        // The application context must be a ListMasterApplication, or this cast throws
        // ClassCastException.
        val repository = (context.applicationContext as ListMasterApplication).repository
        repository.rescheduleUpcoming()
    }
}
