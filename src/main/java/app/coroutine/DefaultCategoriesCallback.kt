/*
 * Seeds the categories table with six built-in rows the first time the database file is created.
 * The inserts run on a coroutine in the given scope, so the create callback returns at once. The
 * job reads the DAO from the database instance that exists at that moment.
 */
package app.coroutine

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.CategoryDao
import app.tasks.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quavono.products.listmaster.data.databases.ListDatabase

class DefaultCategoriesCallback(private val scope: CoroutineScope) : RoomDatabase.Callback() {
    // When the database file is first created, the built-in categories are stored through the DAO.
    override fun onCreate(db: SupportSQLiteDatabase) {
        // The base callback runs before the seeding is started.
        super.onCreate(db)
        // instance is read when onCreate runs. If it is still null, no job is launched and no
        // built-in categories are stored.
        ListDatabase.instance?.let { database ->
            scope.launch { DefaultCategoriesJob(this@DefaultCategoriesCallback, database).run() }
        }
    }

    // Inserts the built-in categories, each with its bundled drawable.
    suspend fun insertDefaultCategories(dao: CategoryDao) {
        // Every row passes 0 first and a distinct 1 to 6 second. Inserts run one after another, so
        // a failing insert skips the rest.
        dao.insert(Category(0, 1, "Do Now", "android.resource://quavono.products.listmaster/drawable/doit"))
        // Each image is an android.resource URI that names a drawable packaged with the app.
        dao.insert(Category(0, 2, "Plan", "android.resource://quavono.products.listmaster/drawable/plan"))
        dao.insert(Category(0, 3, "Delegate", "android.resource://quavono.products.listmaster/drawable/delegate"))
        dao.insert(Category(0, 4, "Task", "android.resource://quavono.products.listmaster/drawable/task"))
        dao.insert(Category(0, 5, "Shopping", "android.resource://quavono.products.listmaster/drawable/shopping"))
        // "Do Not" takes priority 6, last in the order that starts at 1, the same numbering
        // CategoryReorder writes.
        dao.insert(Category(0, 6, "Do Not", "android.resource://quavono.products.listmaster/drawable/donot"))
    }
}
