/*
 * Abstract Room database for task lists, tasks and categories. It declares the three DAO getters
 * and the open-helper and invalidation-tracker factories that a subclass supplies. By default it
 * reports no auto migrations, no required migration specs and no type converters. Class-wide
 * objects hold a lock object and one migration per schema step from version 1 to 7. unwrap walks a
 * chain of wrapping open helpers, and assertNotMainThread rejects calls made on the UI thread.
 */
package quavono.products.listmaster.data.databases;

import kotlin.jvm.internal.Intrinsics;

import app.dao.CategoryDao;
import app.dao.TaskDao;
import app.dao.TaskListDao;

import app.coroutine.MissingSchemaMigration;


import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;


import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;



public abstract class ListDatabase extends RoomDatabase {

    public ArrayList callbacks;

    public final LinkedHashMap daoCache = new LinkedHashMap();

    // Reentrant read write lock to allow multiple readers, but only one writer with no readers
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final ThreadLocal suspendingTransaction = new ThreadLocal();

    public static final Object LOCK;

    /**
     * Each migration covers one version step, and together they cover every step from 1 to 7. A
     * database at version 3 would need 3_4, 4_5, 5_6 and 6_7 applied in that order.
     */
    public static final MissingSchemaMigration MIGRATION_1_2;

    public static final MissingSchemaMigration MIGRATION_2_3;

    public static final MissingSchemaMigration MIGRATION_3_4;

    public static final MissingSchemaMigration MIGRATION_4_5;

    public static final MissingSchemaMigration MIGRATION_5_6;

    public static final MissingSchemaMigration MIGRATION_6_7;

    public final Map typeConverterCache;

    public final LinkedHashMap autoMigrationSpecs;

    /**
     * Being volatile, a write from one thread is seen by others reading without a lock.
     */
    public static volatile ListDatabase instance = null;

    public ListDatabase() {
        // The synchronized wrapper locks each single call; iterating over the map still needs an
        // explicit lock on it.
        Map converterCache = Collections.synchronizedMap(new LinkedHashMap());
        Intrinsics.checkNotNullExpressionValue(converterCache, "synchronizedMap(mutableMapOf())");
        typeConverterCache = converterCache;
        autoMigrationSpecs = new LinkedHashMap();
    }


    public abstract TaskListDao getTaskListDao();

    public abstract TaskDao getReminderDao();

    public abstract CategoryDao getCategoryDao();

    /**
     * Recurses through DelegatingOpenHelper.getDelegate() until an object of klass is found. Returns
     * null when the chain ends without one.
     */
    public static Object unwrap(Class klass, SupportSQLiteOpenHelper databaseOpenHelper) {
        // The outermost match wins: for a helper A that delegates to B, where only B is of klass,
        // A fails both checks on the class and B is returned.
        if (klass.isInstance(databaseOpenHelper)) {
            return databaseOpenHelper;
        } else if (databaseOpenHelper instanceof DelegatingOpenHelper) {
            return unwrap(klass, ((DelegatingOpenHelper) databaseOpenHelper).getDelegate());
        } else {
            return null;
        }
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public Set getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    public Map getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    /**
     * Ignores the specs beyond the null check and returns an empty list.
     */
    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return Collections.emptyList();
    }

    public final void assertNotMainThread() {
        Thread currentThread = Thread.currentThread();
        Looper mainLooper = Looper.getMainLooper();

        // Compares the calling thread with the main looper's thread and throws
        // IllegalStateException when they are the same.
        if (mainLooper.getThread() == currentThread) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }


    static {

        // Runs once at class load, so every instance shares these objects.
        LOCK = new Object();
        MIGRATION_1_2 = new MissingSchemaMigration(1, 2, 0);
        MIGRATION_2_3 = new MissingSchemaMigration(2, 3, 1);
        MIGRATION_3_4 = new MissingSchemaMigration(3, 4, 2);
        MIGRATION_4_5 = new MissingSchemaMigration(4, 5, 3);
        MIGRATION_5_6 = new MissingSchemaMigration(5, 6, 4);
        MIGRATION_6_7 = new MissingSchemaMigration(6, 7, 5);
    }

}
