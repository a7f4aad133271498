package app.listeners;

import android.content.Context;

import app.checks.Intrinsics;
import app.coroutine.DrawableItemEmitter;
import kotlinx.coroutines.CoroutineScope;
import app.inject.InstanceProvider;
import app.migration.AppVersionMigrator;
import app.reminders.repo.ReminderScheduler;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.text.StringChecks;

import quavono.products.listmaster.ListMasterApplication;
import quavono.products.listmaster.data.databases.ListDatabase;

/**
 * kind selects what create builds: 0 the database, 1 a ReminderScheduler, and any other value an
 * AppVersionMigrator.
 */
public final class DependencyFactory implements InstanceProvider {
    public final int kind;
    public final ListMasterApplication application;

    public DependencyFactory(ListMasterApplication listMasterApplication, int i) {
        this.kind = i;
        this.application = listMasterApplication;
    }

    @Override // app.inject.InstanceProvider
    public final Object create() {
        switch (this.kind) {
            case 0:
                ListMasterApplication listMasterApplication = this.application;
                Object lock = ListDatabase.LOCK;
                CoroutineScope appScope = listMasterApplication.appScope;
                Intrinsics.checkParameter(appScope, "scope");
                // An already built database is returned without taking the lock.
                ListDatabase listDatabase = ListDatabase.instance;
                if (listDatabase != null) {
                    return listDatabase;
                }
                synchronized (lock) {
                    Context applicationContext = listMasterApplication.getApplicationContext();
                    Intrinsics.checkValue(applicationContext, "getApplicationContext(...)");
                    if (StringChecks.isBlank("item_database")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    RoomDatabase.Builder<ListDatabase> builder = Room.databaseBuilder(applicationContext, ListDatabase.class, "item_database");
                    // Migrations run step by step from schema version 1 to 7. A new schema version
                    // needs its step added to this chain.
                    builder.addMigrations(ListDatabase.MIGRATION_1_2, ListDatabase.MIGRATION_2_3, ListDatabase.MIGRATION_3_4, ListDatabase.MIGRATION_4_5, ListDatabase.MIGRATION_5_6, ListDatabase.MIGRATION_6_7);
                    // The open callback receives the application scope checked above.
                    builder.addCallback(new DrawableItemEmitter(appScope));
                    ListDatabase listDatabase2 = builder.build();
                    // Cached so later calls return this instance.
                    ListDatabase.instance = listDatabase2;
                    return listDatabase2;
                }
            case 1:
                ListMasterApplication listMasterApplication2 = this.application;
                int i = ListMasterApplication.defaultMode;
                // All three DAOs come from the same lazily obtained database.
                return new ReminderScheduler(((ListDatabase) listMasterApplication2.storeLazy.getValue()).getReminderDao(), ((ListDatabase) listMasterApplication2.storeLazy.getValue()).getTaskListDao(), ((ListDatabase) listMasterApplication2.storeLazy.getValue()).getCategoryDao(), listMasterApplication2);
            default:
                ListMasterApplication listMasterApplication3 = this.application;
                int i2 = ListMasterApplication.defaultMode;
                return new AppVersionMigrator(listMasterApplication3, listMasterApplication3.getRepository());
        }
    }
}
