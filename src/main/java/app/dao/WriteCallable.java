/*
 * Writes one TaskList through an adapter held by the owning TaskListDao, inside a transaction that
 * commits only if the adapter call returns normally. caseIndex picks the adapter: 0 uses
 * listInserter, 1 uses listDeleter, and any other value uses listUpdater.
 */
package app.dao;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import kotlin.Unit;
import app.tasks.TaskList;

import java.util.concurrent.Callable;

public final class WriteCallable implements Callable<Object> {
    public final int caseIndex;
    public final TaskListDao owner;
    /**
     * The row to write, passed unchanged to the chosen adapter.
     */
    public final TaskList entity;

    public WriteCallable(TaskListDao owner, TaskList entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.entity = entity;
    }

    /**
     * Every case returns Unit.INSTANCE, so callers get no count or row id back.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                TaskListDao insertDao = this.owner;
                // This cast needs an owner built with the ListDatabase_Impl constructor, whose
                // adapters are cast in each case below.
                ListDatabase_Impl insertDatabase = (ListDatabase_Impl) insertDao.database;
                insertDatabase.beginTransaction();
                try {
                    ((EntityInsertAdapter) insertDao.listInserter).insert(this.entity);
                    // Reached only when the adapter returns normally. An exception skips it, so
                    // endTransaction rolls back and the exception propagates out of call.
                    insertDatabase.setTransactionSuccessful();
                } finally {
                    insertDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                TaskListDao deleteDao = this.owner;
                ListDatabase_Impl deleteDatabase = (ListDatabase_Impl) deleteDao.database;
                deleteDatabase.beginTransaction();
                try {
                    ((EntityUpdateDeleteAdapter) deleteDao.listDeleter).handle(this.entity);
                    deleteDatabase.setTransactionSuccessful();
                } finally {
                    deleteDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            // Every index other than 0 and 1 hands the entity to listUpdater.
            default:
                TaskListDao updateDao = this.owner;
                ListDatabase_Impl updateDatabase = (ListDatabase_Impl) updateDao.database;
                updateDatabase.beginTransaction();
                try {
                    ((EntityUpdateDeleteAdapter) updateDao.listUpdater).handle(this.entity);
                    updateDatabase.setTransactionSuccessful();
                } finally {
                    updateDatabase.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
