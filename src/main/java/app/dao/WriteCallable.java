package app.dao;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import kotlin.Unit;
import app.tasks.TaskList;

import java.util.concurrent.Callable;

/**
 * Runs one write on the owning DAO inside a transaction. caseIndex picks the adapter that receives
 * the entity.
 */
public final class WriteCallable implements Callable<Object> {
    public final int caseIndex;
    public final TaskListDao owner;
    public final TaskList entity;

    public WriteCallable(TaskListDao taskListDao, TaskList taskList, int i) {
        this.caseIndex = i;
        this.owner = taskListDao;
        this.entity = taskList;
    }

    /**
     * Every case returns Unit.INSTANCE, so callers get no count or row id back.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.caseIndex) {
            // Inserts through listInserter. This needs a DAO built with the ListDatabase_Impl
            // constructor, or the casts fail.
            case 0:
                TaskListDao taskListDao = this.owner;
                ListDatabase_Impl listDatabase_Impl = (ListDatabase_Impl) taskListDao.database;
                listDatabase_Impl.beginTransaction();
                try {
                    ((EntityInsertAdapter) taskListDao.listInserter).insert(this.entity);
                    // This is skipped if the adapter throws, so endTransaction rolls the write
                    // back.
                    listDatabase_Impl.setTransactionSuccessful();
                } finally {
                    listDatabase_Impl.endTransaction();
                }
                return Unit.INSTANCE;
            // Hands the entity to listDeleter.
            case 1:
                TaskListDao taskListDao2 = this.owner;
                ListDatabase_Impl listDatabase_Impl2 = (ListDatabase_Impl) taskListDao2.database;
                listDatabase_Impl2.beginTransaction();
                try {
                    ((EntityUpdateDeleteAdapter) taskListDao2.listDeleter).handle(this.entity);
                    listDatabase_Impl2.setTransactionSuccessful();
                } finally {
                    listDatabase_Impl2.endTransaction();
                }
                return Unit.INSTANCE;
            // Every index other than 0 and 1 hands the entity to listUpdater.
            default:
                TaskListDao taskListDao3 = this.owner;
                ListDatabase_Impl listDatabase_Impl3 = (ListDatabase_Impl) taskListDao3.database;
                listDatabase_Impl3.beginTransaction();
                try {
                    ((EntityUpdateDeleteAdapter) taskListDao3.listUpdater).handle(this.entity);
                    listDatabase_Impl3.setTransactionSuccessful();
                } finally {
                    listDatabase_Impl3.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
