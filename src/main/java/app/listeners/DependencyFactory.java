/*
 * Acts as a Function0 that builds or fetches one application-level dependency per call to invoke,
 * chosen by kind. The database case reuses a stored instance. The other cases read what they need
 * from the ListMasterApplication given at construction.
 */
package app.listeners;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.coroutine.DefaultCategoriesCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.migration.AppVersionMigrator;
import app.reminders.repo.ReminderScheduler;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.text.StringsKt;

import quavono.products.listmaster.ListMasterApplication;
import quavono.products.listmaster.data.databases.ListDatabase;

/**
 * kind selects what invoke builds: 0 the database, 1 a ReminderScheduler, and any other value an
 * AppVersionMigrator.
 */
public final class DependencyFactory implements Function0 {
    public final int kind;
    public final ListMasterApplication application;

    public DependencyFactory(ListMasterApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns ListDatabase.instance when one is already stored. Otherwise it builds
                // the database under ListDatabase.LOCK and stores it there for later calls.
                ListMasterApplication listMasterApplication = this.application;
                Object lock = ListDatabase.LOCK;
                CoroutineScope appScope = listMasterApplication.appScope;
                // The application's coroutine scope must be non-null, because it is handed to the
                // database callback below.
                Intrinsics.checkNotNullParameter(appScope, "scope");
                ListDatabase listDatabase = ListDatabase.instance;
                if (listDatabase != null) {
                    return listDatabase;
                }
                synchronized (lock) {
                    Context applicationContext = listMasterApplication.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    if (StringsKt.isBlank("item_database")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    RoomDatabase.Builder<ListDatabase> builder = Room.databaseBuilder(applicationContext, ListDatabase.class, "item_database");
                    // Room can open a file of an older schema version only through a registered
                    // migration; without a matching one, opening fails. These six are registered
                    // for that reason.
                    builder.addMigrations(ListDatabase.MIGRATION_1_2, ListDatabase.MIGRATION_2_3, ListDatabase.MIGRATION_3_4, ListDatabase.MIGRATION_4_5, ListDatabase.MIGRATION_5_6, ListDatabase.MIGRATION_6_7);
                    builder.addCallback(new DefaultCategoriesCallback(appScope));
                    ListDatabase database = builder.build();
                    ListDatabase.instance = database;
                    return database;
                }
            case 1:
                ListMasterApplication listMasterApplication2 = this.application;
                // Each DAO is read from the database held by the application's storeLazy, so this
                // case needs that database to be available.
                return new ReminderScheduler(((ListDatabase) listMasterApplication2.storeLazy.getValue()).getReminderDao(), ((ListDatabase) listMasterApplication2.storeLazy.getValue()).getTaskListDao(), ((ListDatabase) listMasterApplication2.storeLazy.getValue()).getCategoryDao(), listMasterApplication2);
            default:
                ListMasterApplication listMasterApplication3 = this.application;
                // Any kind other than 0 or 1 lands here and gets the application together with its
                // repository.
                return new AppVersionMigrator(listMasterApplication3, listMasterApplication3.getRepository());
        }
    }
}
