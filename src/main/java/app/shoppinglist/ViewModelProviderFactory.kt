/*
 * Builds a ViewModelFactory on the repository of the owner's ListMasterApplication, with kind
 * choosing the variant. invoke throws when the owner has no activity, because the null application
 * fails the cast.
 */
package app.shoppinglist

import app.reminders.flow.ViewModelFactory
import quavono.products.listmaster.ListMasterApplication

class ViewModelProviderFactory(
    val owner: ShoppingListFragment,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        val app = owner.activity
        val application = app?.application
        val repository = (application as ListMasterApplication).getRepository()

        return when (kind) {
            0 -> ViewModelFactory(repository, 4)
            1 -> ViewModelFactory(repository, 3)
            else -> ViewModelFactory(repository, 1)
        }
    }
}
