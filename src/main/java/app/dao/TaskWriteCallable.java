/*
 * Runs one task write against the TaskDao's database inside its own transaction: kind 0 deletes, 1
 * updates, 2 inserts, and any other kind inserts and returns the new row id as a Long. The first
 * three return Unit.INSTANCE. In every branch endTransaction sits in finally, so a throwing
 * adapter leaves the transaction unmarked and it is rolled back.
 */
package app.dao;

import app.tasks.Task;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/** Writes a task in a transaction; kind selects the operation, the last one returns the new row id. */
public final class TaskWriteCallable implements Callable<Object> {

    public final int kind;
    public final TaskDao dao;
    public final Task task;

    public TaskWriteCallable(TaskDao dao, Task task, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.task = task;
    }

    @Override
    public final Object call( ) {
        switch (this.kind) {
            case 0: {
                this.dao.database.beginTransaction();
                try {
                    this.dao.
                            taskDeleteAdapter.handle(task);
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
            }
            case 1: {
                this.dao.database.beginTransaction();
                try {
                    this.dao.taskUpdateAdapter.handle(task);
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
            }
            case 2: {
                this.dao.database.beginTransaction();
                try {
                    this.dao.taskInsertAdapter.insert(task);
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
            }
            default: {
                this.dao.database.beginTransaction();
                Long _result;
                try {
                    // Drives the insert adapter step by step instead of calling insert, so the
                    // value from executeInsert can be kept.
                    final EntityInsertAdapter adapter = this.dao.taskInsertAdapter;
                    final SupportSQLiteStatement stmt = adapter.acquire();
                    long id;
                    try {
                        adapter.bind(stmt, task);
                        // executeInsert returns the new row's id, or -1 if the insert fails
                        // without throwing.
                        id = stmt.executeInsert();
                    } finally {
                        // The statement goes back to the adapter even if bind or executeInsert
                        // throws.
                        adapter.release(stmt);
                    }
                    _result = id;
                    // The id is held before the transaction is marked successful and is returned
                    // only after endTransaction has run.
                    this.dao.database.setTransactionSuccessful();
                } finally {
                    this.dao.database.endTransaction();
                }
                return _result;
            }
        }
    }
}
