/*
 * Concrete Room database over the file "item_database" at schema version 7, tracking the tables
 * tasks, task_lists, reminders and categories. createOpenHelper wires Room's open callbacks,
 * passing table creation and schema checks to CompatWrapper and enabling foreign keys on every
 * open. Each DAO getter creates its DAO at most once using double-checked locking on this, backed
 * by volatile fields. clearAllTables empties all four tables in one transaction, then checkpoints
 * and compacts the file.
 */
package quavono.products.listmaster.data.databases;

import app.dao.CategoryDao;
import app.dao.EntityInsertAdapter;
import app.dao.EntityUpdateDeleteAdapter;
import app.dao.TaskDao;
import app.dao.TaskListDao;

import app.compat2.CompatWrapper;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class ListDatabase_Impl extends ListDatabase{

    /**
     * Volatile so that the unlocked first check in the getter sees a fully published reference.
     */
    public volatile TaskListDao taskListDao;

    public volatile TaskDao reminderDao;

    public volatile CategoryDao categoryDao;

    @Override
    public final CategoryDao getCategoryDao(){

        // The unlocked fast path avoids taking the lock once the DAO exists; the second check
        // inside synchronized stops two racing threads from each building one.
        if(categoryDao != null){
            return categoryDao;
        }
        else{
            CategoryDao newDao;
            synchronized (this){
            if(categoryDao == null){
                newDao = new CategoryDao();
                newDao.database = this;
                newDao.insertAdapter = (new EntityInsertAdapter(this, 0));
                newDao.updateAdapter = (new EntityUpdateDeleteAdapter(this, 1));
                newDao.deleteAdapter = (new EntityUpdateDeleteAdapter(this, 0));
                // Published only after all its fields are set, so no thread reads a half-built DAO
                // through the volatile field.
                categoryDao = newDao;
            }
            CategoryDao result = categoryDao;

            return result;
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config){

        // Schema version 7. The tables and their check come from CompatWrapper; foreign keys are
        // switched on at every open so that deleting a list or a category cascades.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                CompatWrapper.Companion.createTables(db);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs on destructive migration; all four tables are dropped before any callback
                // is told of it.
                db.execSQL("DROP TABLE IF EXISTS `tasks`");
                db.execSQL("DROP TABLE IF EXISTS `task_lists`");
                db.execSQL("DROP TABLE IF EXISTS `reminders`");
                db.execSQL("DROP TABLE IF EXISTS `categories`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored before the invalidation tracker is set up on it.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step, dropping Room's FTS sync triggers so migrations
                // can alter tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // An invalid result makes Room fail the open instead of using a database whose
                // tables do not match.
                return CompatWrapper.Companion.validateSchema(db);
            }
        }, "6e778b4a6ec3dd4b445524dedec6c0c8");

        Context context = config.context;

        return new FrameworkSQLiteOpenHelper(context, "item_database", _openCallback);
    }


    @Override
    public final InvalidationTracker createInvalidationTracker(){

        // Both maps are empty because there are no FTS shadow tables and no views to relate to
        // base tables.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Observers are notified of changes to these four tables only.
        return new InvalidationTracker(this, (Map)_shadowTablesMap, (Map)_viewTables, "tasks", "task_lists", "reminders", "categories");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs){

        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs(){

        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters(){

        // Each DAO maps to an empty list, so none of them requires a type converter.
        HashMap _typeConvertersMap = new HashMap();

        _typeConvertersMap.put(TaskListDao.class, Collections.emptyList());
        _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());

        return _typeConvertersMap;
    }


    @Override
    public final TaskDao getReminderDao(){

        if(reminderDao != null){
            return reminderDao;
        }
        else{
            synchronized(this){
                if(reminderDao == null){
                    reminderDao = new TaskDao(this);
                }
                TaskDao result = reminderDao;

                return result;
            }
        }

    }

    @Override
    public final TaskListDao getTaskListDao(){

        if(taskListDao != null){
            return taskListDao;
        }
        else{
            TaskListDao newDao;

            synchronized(this){
                if(taskListDao == null){
                    newDao = new TaskListDao(this);
                    taskListDao = newDao;
                }
                TaskListDao result = taskListDao;

                return result;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign-key checks are postponed to commit, so deleting parents before or after
            // their children cannot fail partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `tasks`");
            _db.execSQL("DELETE FROM `task_lists`");
            _db.execSQL("DELETE FROM `reminders`");
            _db.execSQL("DELETE FROM `categories`");
            super.setTransactionSuccessful();
        } finally {
            // Ending in finally rolls back every delete if any of them throws, since success is
            // then never marked.
            super.endTransaction();
            // The checkpoint writes the WAL back into the main file. VACUUM, which cannot run
            // inside a transaction, then shrinks it, and is skipped while an outer transaction is
            // still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
