package quavono.products.listmaster.data.databases;

import kotlin.jvm.internal.Intrinsics;

import app.dao.CategoryDao;
import app.dao.TaskDao;
import app.dao.TaskListDao;

import app.coroutine.IntTriple;

import R2.e_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import h.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import t0.h_2;

import y0.c_2;

import z3.q_2;
import z3.r_2;
import z3.s_2;

/**
 * Base database class. Subclasses supply the DAOs, the open helper and the invalidation tracker.
 */
public abstract class ListDatabase {

    public volatile c_2 connection = null;
    public x0.a_2 internalOpenHelper;
    public n.a_2 internalQueryExecutor;
    public n_2 transactionExecutor;
    public ArrayList callbacks;
    /**
     * createInvalidationTracker runs during field initialization, before any subclass constructor
     * body. Overrides must not read subclass fields.
     */
    public final t0.n_2 invalidationTracker = createInvalidationTracker();

    public final LinkedHashMap daoCache = new LinkedHashMap();

    // Reentrant read write lock to allow multiple readers, but only one writer with no readers
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final ThreadLocal suspendingTransaction = new ThreadLocal();

    public static final e_2 converters;

    /**
     * Each migration joins two consecutive versions from 1 to 7, and the third value rises by one
     * with each entry.
     */
    public static final IntTriple MIGRATION_1_2;

    public static final IntTriple MIGRATION_2_3;

    public static final IntTriple MIGRATION_3_4;

    public static final IntTriple MIGRATION_4_5;

    public static final IntTriple MIGRATION_5_6;

    public static final IntTriple MIGRATION_6_7;

    public final Map typeConverterCache;

    public final LinkedHashMap autoMigrationSpecs;

    public static volatile ListDatabase instance = null;

    public ListDatabase() {
        // Individual calls are synchronized, but iterating this map still needs a manual lock on
        // it.
        Map map = Collections.synchronizedMap(new LinkedHashMap());
        Intrinsics.checkNotNullExpressionValue(map, "synchronizedMap(mutableMapOf())");
        typeConverterCache = map;
        autoMigrationSpecs = new LinkedHashMap();
    }


    public abstract TaskListDao getTaskListDao();

    public abstract TaskDao getReminderDao();

    public abstract CategoryDao getCategoryDao();

    /**
     * Recurses through h_2.a() until an object of klass is found. Returns null when the chain ends
     * without one.
     */
    public static Object unwrap(Class klass, x0.a_2 databaseOpenHelper) {
        if (klass.isInstance(databaseOpenHelper)) {
            return databaseOpenHelper;
        } else if (databaseOpenHelper instanceof h_2) {
            return unwrap(klass, ((h_2) databaseOpenHelper).a());
        } else {
            return null;
        }
    }

    public abstract t0.n_2 createInvalidationTracker();

    public abstract x0.a_2 createOpenHelper(t0.g_2 config);

    public Set getRequiredAutoMigrationSpecs() {
        return s_2.i_2;
    }

    public Map getRequiredTypeConverters() {
        return r_2.i_2;
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return q_2.i_2;
    }

    /**
     * Throws on the main thread so blocking database work cannot stall the UI.
     */
    public final void assertNotMainThread() {
        Thread currentThread = Thread.currentThread();
        Looper mainLooper = Looper.getMainLooper();

        if (mainLooper.getThread() == currentThread) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public final void endTransaction() {
        assertNotMainThread();
        assertNotMainThread();
        x0.a_2 openHelper = getOpenHelper();
        c_2 database = openHelper.r();

        // The tracker is handed the database before the transaction is ended.
        invalidationTracker.d(database);
        if (database.q()) {
            database.d();
        } else {
            database.a();
        }
    }

    public final x0.a_2 getOpenHelper() {
        x0.a_2 helper = this.internalOpenHelper;
        if (helper != null){
            return helper;
        } else{
            Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
            // throwUninitializedPropertyAccessException always throws. This line is unreachable
            // and only satisfies Java's return rules.
            throw null;
        }
    }

    public final void refreshInvalidationTracker() {
        getOpenHelper().r().h();
        if (!getOpenHelper().r().l()) {
            t0.n_2 tracker = invalidationTracker;

            // The flag lets the refresh task be queued only once until something resets it.
            boolean compareAndSet = tracker.f.compareAndSet(false, true);
            if (compareAndSet) {
                // Throws if the query executor was never assigned.
                n.a_2 executor = tracker.a.internalQueryExecutor;
                if (executor != null){
                    executor.execute(tracker.m);
                } else{
                    Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                    throw null;
                }

            }
        }
    }

    public final boolean isOpen() {
        c_2 connection = this.connection;

        // Returns false until a connection has been assigned.
        return connection != null && connection.i_2.isOpen();
    }

    public final Cursor query(x0.c_2 query, CancellationSignal cancellationSignal) {
        Intrinsics.checkNotNullParameter(query, "query");
        assertNotMainThread();
        // Rejects a query when l() is false but this thread still holds a suspending-transaction
        // marker.
        if (!getOpenHelper().r().l() && this.suspendingTransaction.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        } else {
            // With a signal, the query goes through rawQueryWithFactory so cancelling the signal
            // can abort it. Without one it uses w(query).
            if (cancellationSignal != null) {
                c_2 database = getOpenHelper().r();

                Intrinsics.checkNotNullParameter(query, "query");
                Intrinsics.checkNotNull(cancellationSignal);
                y0.a_2 sQLiteQuery = new y0.a_2(0, query);
                SQLiteDatabase sQLiteDatabase = database.i_2;

                Intrinsics.checkNotNullParameter(sQLiteDatabase, "sQLiteDatabase");
                String sql = query.h();
                Intrinsics.checkNotNullParameter(sql, "sql");
                Cursor cursor = sQLiteDatabase.rawQueryWithFactory(sQLiteQuery, sql, c_2.j, null, cancellationSignal);

                Intrinsics.checkNotNullExpressionValue(cursor, "sQLiteDatabase.rawQueryW\u2026ationSignal\n            )");
                return cursor;
            }

            return getOpenHelper().r().w(query);

        }
    }

    public final void close() {
        getOpenHelper().r().x();
    }


    static {

        converters = new e_2(3);
        MIGRATION_1_2 = new IntTriple(1, 2, 0);
        MIGRATION_2_3 = new IntTriple(2, 3, 1);
        MIGRATION_3_4 = new IntTriple(3, 4, 2);
        MIGRATION_4_5 = new IntTriple(4, 5, 3);
        MIGRATION_5_6 = new IntTriple(5, 6, 4);
        MIGRATION_6_7 = new IntTriple(6, 7, 5);
    }

}
