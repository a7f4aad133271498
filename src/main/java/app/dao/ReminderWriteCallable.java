/*
 * Two branches share one shape: begin a transaction on the TaskDao's database, hand the reminder
 * to one adapter, mark success and end the transaction in finally. The result is always
 * Unit.INSTANCE, so the callable suits a Kotlin call that needs no value.
 */
package app.dao;

import app.tasks.Reminder;

import kotlin.Unit;

import java.util.concurrent.Callable;

/** Writes a reminder in a transaction; kind selects the operation. */
public final class ReminderWriteCallable implements Callable<Object> {

    public final int kind;
    public final TaskDao dao;
    public final Reminder reminder;

    public ReminderWriteCallable(TaskDao dao, Reminder reminder, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.reminder = reminder;
    }

    @Override
    public final Object call( ) {
        // Any nonzero kind inserts through reminderInsertAdapter; only kind 0 runs
        // reminderUpdateAdapter.
        if (this.kind != 0) {
            this.dao.database.beginTransaction();
            try {
                this.dao.reminderInsertAdapter.insert(reminder);
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Reached on both success and exception; without the success mark set,
                // endTransaction rolls the insert back.
                this.dao.database.endTransaction();
            }
        }

        this.dao.database.beginTransaction();
        try {
            this.dao.
                    reminderUpdateAdapter.handle(reminder);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
