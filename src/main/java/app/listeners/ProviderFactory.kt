/*
 * Turns an integer kind and an untyped source into a ViewModelFactory, wrapped as a no-argument
 * function so the work runs only when invoked. The source must be the screen type that the kind
 * expects. Each branch casts it, reaches ListMasterApplication through that screen's host, and
 * passes on its repository. Nothing is cached, so each call builds a new factory.
 */
package app.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.reminders.flow.ViewModelFactory
import app.shoppinglist.CategoryListFragment
import app.shoppinglist.ReminderEditorFragment
import quavono.products.listmaster.ListMasterApplication
import quavono.products.listmaster.MainActivity
import quavono.products.listmaster.fragments.AddNewCategoryFragment
import quavono.products.listmaster.fragments.EditCategoryFragment
import quavono.products.listmaster.fragments.alarms.AlarmsFragment
import quavono.products.listmaster.fragments.analysis.AnalysisFragment
import quavono.products.listmaster.fragments.categories.CategoriesFragment

// Builds the view model factory for the screen selected by kind; any other kind reports the activity as fully drawn.
class ProviderFactory(
    private val kind: Int,
    private val source: Any?
) : () -> ViewModelProvider.Factory {
    /**
     * Kinds 0, 4 and 5 pass 2 as the second argument, kinds 1, 2, 3 and 7 pass 1, and kind 6
     * passes 0; a source of the wrong type fails its cast with ClassCastException.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return when (kind) {
            0 -> {
                val activity = source as MainActivity
                val app = activity.application as ListMasterApplication
                ViewModelFactory(app.getRepository(), 2)
            }
            1 -> {
                val fragment = source as AddNewCategoryFragment
                // When the fragment is not attached, activity is null and casting null to the
                // non-null application type throws; kinds 3, 6 and 7 behave the same way.
                val app = fragment.activity?.application as ListMasterApplication
                ViewModelFactory(app.getRepository(), 1)
            }
            2 -> {
                val fragment = source as CategoryListFragment
                val app = fragment.launcher.getApplication() as ListMasterApplication
                ViewModelFactory(app.getRepository(), 1)
            }
            3 -> {
                val fragment = source as EditCategoryFragment
                val app = fragment.activity?.application as ListMasterApplication
                ViewModelFactory(app.getRepository(), 1)
            }
            4 -> {
                val fragment = source as ReminderEditorFragment
                val app = fragment.host.getApplication() as ListMasterApplication
                ViewModelFactory(app.getRepository(), 2)
            }
            5 -> {
                val fragment = source as AlarmsFragment
                // requireActivity throws IllegalStateException when the fragment is detached,
                // rather than yielding null.
                val app = fragment.requireActivity().application as ListMasterApplication
                ViewModelFactory(app.getRepository(), 2)
            }
            6 -> {
                val fragment = source as AnalysisFragment
                val app = fragment.activity?.application as ListMasterApplication
                ViewModelFactory(app.getRepository(), 0)
            }
            7 -> {
                val fragment = source as CategoriesFragment
                val app = fragment.activity?.application as ListMasterApplication
                ViewModelFactory(app.getRepository(), 1)
            }
            else -> {
                val activity = source as ComponentActivity
                // The source must be a ComponentActivity here, and the throw that follows means an
                // unknown kind never returns a factory.
                activity.reportFullyDrawn()
                throw IllegalArgumentException("No view model factory for kind $kind")
            }
        }
    }
}
