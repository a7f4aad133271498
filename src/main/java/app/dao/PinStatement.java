/*
 * Supplies the SQL text for three reusable Room statements picked by queryIndex: 0 deletes one
 * task's reminders, 1 moves pinned positions up from a threshold, and any other value moves those
 * above it down. Both pin statements leave completed lists and date lists alone.
 */
package app.dao;

import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class PinStatement extends SharedSQLiteStatement {
    public final int queryIndex;

    @Override
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0: {
                return "delete from reminders where task_id = ?";
            }
            case 1: {
                // With ? = 2, pinned values 2 and 3 become 3 and 4, which frees slot 2.
                return "update task_lists set pinned = pinned + 1 where pinned >= ? and completed = 0 and is_date_list = 0";
            }
            default: {
                // With ? = 2, pinned values 3 and 4 become 2 and 3, which closes the gap at 2.
                return "update task_lists set pinned = pinned - 1 where pinned > ? and completed = 0 and is_date_list = 0";
            }
        }
    }

    public PinStatement(ListDatabase_Impl database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
    }
}
