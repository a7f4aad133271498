/*
 * Runs one single-argument write statement inside a transaction and returns Unit.INSTANCE once it
 * commits. The owner supplies both the database and a shared statement object. call() acquires the
 * statement, binds id as argument 1, executes it between beginTransaction() and endTransaction(),
 * and returns it with release(). owner must be the type the kind expects, or the cast in call()
 * throws ClassCastException.
 */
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
    /**
     * 0 and 1 expect a TaskListDao owner; any other value expects a TaskDao.
     */
    public final int kind;
    public final Object owner;
    /**
     * Bound as a long at position 1 of whichever statement runs.
     */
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
                final PinStatement incrementStatement = (PinStatement) taskListDao.pinIncrementStatement;
                final ListDatabase_Impl database = (ListDatabase_Impl) taskListDao.database;
                // Acquired before the transaction begins, and released only in the outer finally
                // block, after endTransaction().
                final SupportSQLiteStatement statement = incrementStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // setTransactionSuccessful() is reached only after the statement runs
                        // without throwing. endTransaction() runs either way, and the acquired
                        // statement goes back to release() last, after endTransaction().
                        database.setTransactionSuccessful();
                        // Success always yields Unit.INSTANCE; failures surface only as exceptions.
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    incrementStatement.release(statement);
                }
            }
            // Same steps as case 0, using the decrement statement instead.
            case 1: {
                final TaskListDao taskListDao = (TaskListDao) this.owner;
                final PinStatement decrementStatement = (PinStatement) taskListDao.pinDecrementStatement;
                final ListDatabase_Impl database = (ListDatabase_Impl) taskListDao.database;
                final SupportSQLiteStatement statement = decrementStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    decrementStatement.release(statement);
                }
            }
            // Any kind other than 0 or 1 ends up here, including negative values.
            default: {
                final TaskDao taskDao = (TaskDao) this.owner;
                // TaskDao builds this statement as PinStatement index 0, so id is a task_id and
                // every reminder row for that task is deleted.
                final PinStatement deleteRemindersStatement = taskDao.deleteRemindersStatement;
                final ListDatabase database = taskDao.database;
                final SupportSQLiteStatement statement = deleteRemindersStatement.acquire();
                statement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteRemindersStatement.release(statement);
                }
            }
        }
    }
}
