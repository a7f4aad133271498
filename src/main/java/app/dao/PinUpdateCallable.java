package app.dao;

import quavono.products.listmaster.data.databases.ListDatabase;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Kinds 0 and 1 run a TaskListDao's pinIncrementStatement or pinDecrementStatement. Any other
 * kind runs TaskDao's deleteRemindersStatement, deleting the reminders whose task_id equals id.
 */
public final class PinUpdateCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final int id;

    public PinUpdateCallable(Object owner, int id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final TaskListDao taskListDao = (TaskListDao) this.owner;
                final PinStatement pinStatement = (PinStatement) taskListDao.pinIncrementStatement;
                final ListDatabase_Impl listDatabase = (ListDatabase_Impl) taskListDao.database;
                final SupportSQLiteStatement acquire = pinStatement.acquire();
                // id binds to the single placeholder, at position 1.
                acquire.bindLong(1, this.id);
                try {
                    listDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // setTransactionSuccessful() is reached only after the statement runs
                        // without throwing. endTransaction() runs either way, and the acquired
                        // statement goes back to release() last, after endTransaction().
                        listDatabase.setTransactionSuccessful();
                        // Success always yields Unit.INSTANCE; failures surface only as exceptions.
                        return Unit.INSTANCE;
                    } finally {
                        listDatabase.endTransaction();
                    }
                } finally {
                    pinStatement.release(acquire);
                }
            }
            case 1: {
                final TaskListDao taskListDao2 = (TaskListDao) this.owner;
                final PinStatement pinStatement2 = (PinStatement) taskListDao2.pinDecrementStatement;
                final ListDatabase_Impl listDatabase2 = (ListDatabase_Impl) taskListDao2.database;
                final SupportSQLiteStatement acquire2 = pinStatement2.acquire();
                acquire2.bindLong(1, this.id);
                try {
                    listDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        listDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        listDatabase2.endTransaction();
                    }
                } finally {
                    pinStatement2.release(acquire2);
                }
            }
            default: {
                final TaskDao taskDao = (TaskDao) this.owner;
                final PinStatement deleteRemindersStatement = taskDao.deleteRemindersStatement;
                final ListDatabase database = taskDao.database;
                final SupportSQLiteStatement acquire3 = deleteRemindersStatement.acquire();
                acquire3.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteRemindersStatement.release(acquire3);
                }
            }
        }
    }
}
