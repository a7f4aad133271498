package quavono.products.listmaster.data.databases;

import app.dao.CategoryDao;
import app.dao.CategoryInsertAdapter;
import app.dao.EntityUpdateDeleteAdapter;
import app.dao.TaskDao;
import app.dao.TaskListDao;

import app.compat2.CompatWrapper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t0.n_2;

import x0.a_2;

import y0.h_2;

/**
 * Each DAO is created once per database instance via double-checked locking on volatile fields.
 */
public final class ListDatabase_Impl extends ListDatabase{

    public volatile TaskListDao taskListDao;

    public volatile TaskDao reminderDao;

    public volatile CategoryDao categoryDao;

    @Override
    public final CategoryDao getCategoryDao(){

        // The fast path reads the volatile field without a lock. All three getters lock on this,
        // so they serialize with each other.
        if(categoryDao != null){
            return categoryDao;
        }
        else{
            CategoryDao newDao;
            synchronized (this){
            if(categoryDao == null){
                newDao = new CategoryDao();
                // All fields are set before the volatile field is assigned, so other threads never
                // see a partly built DAO.
                newDao.localDatabase = this;
                newDao.categoryResult = (new CategoryInsertAdapter(this, 0));
                newDao.updateAdapter = (new EntityUpdateDeleteAdapter(this, 0));
                newDao.deleteAdapter = (new EntityUpdateDeleteAdapter(this, 1));
                categoryDao = newDao;
            }
            CategoryDao result = categoryDao;

            return result;
            }
        }
    }

    @Override
    public final a_2 createOpenHelper(t0.g_2 config){

        F.d_2 _openCallback = new F.d_2(config, (new CompatWrapper(16, this)));

        Context context = config.a;

        return new h_2(context, "item_database", _openCallback);
    }


    @Override
    public final n_2 createInvalidationTracker(){

        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // The tracker is given exactly these four table names, with no shadow tables and no views.
        // A table left out here is not passed to it.
        return new n_2(this, (Map)_shadowTablesMap, (Map)_viewTables, "tasks", "task_lists", "reminders", "categories");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs){

        // Returns no auto-migrations, so only the explicit migration constants apply.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs(){

        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters(){

        // Each DAO is registered with an empty converter list, meaning it requires no type
        // converters.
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
}
