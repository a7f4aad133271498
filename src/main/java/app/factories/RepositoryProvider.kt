/*
 * Builds the ViewModelProvider.Factory for a TodayFragment page by pairing the application's
 * repository with an integer chosen from the page index.
 */
package app.factories

import androidx.lifecycle.ViewModelProvider
import app.reminders.flow.ViewModelFactory
import quavono.products.listmaster.ListMasterApplication
import quavono.products.listmaster.fragments.today.TodayFragment

class RepositoryProvider(private val fragment: TodayFragment, private val index: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment must be attached, because with no activity the non-null cast throws.
        val app = (fragment.activity?.application as ListMasterApplication)
        val reminderRepo = app.repository

        // Index 0 gives 4, index 1 gives 1, and any other index gives 3.
        return when (index) {
            0 -> {
                ViewModelFactory(reminderRepo, 4)
            }
            1 -> {
                ViewModelFactory(reminderRepo, 1)
            }
            else -> {
                ViewModelFactory(reminderRepo, 3)
            }
        }
    }
}
