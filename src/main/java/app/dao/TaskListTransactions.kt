/*
 * Wraps each list write, together with the pinned shifts it needs, in one Room transaction. If any
 * step throws, neither the row nor the order changes.
 */
package app.dao

import androidx.room.withTransaction
import app.tasks.TaskList
import quavono.products.listmaster.data.databases.ListDatabase_Impl

/**
 * The transactions of TaskListDao. The open lists that are not date lists are ordered by `pinned`
 * (1 first); date lists and archived lists stand outside that order, so they shift no other list.
 */
object TaskListTransactions {
    /**
     * For example, a list with isDateList false and completed true gives false, as does any date
     * list.
     */
    private fun ordered(list: TaskList) = !list.isDateList && !list.completed

    // Inserts a new list, first making room at its place in the order.
    @JvmStatic
    suspend fun insertList(dao: TaskListDao, list: TaskList) {
        (dao.database as ListDatabase_Impl).withTransaction {
            if (ordered(list)) {
                // The shift runs before the row exists, so it cannot move the new list itself.
                PinUpdateCallable(dao, list.pinned, 0).call()
            }
            WriteCallable(dao, list, 0).call()
        }
    }

    // Deletes a list, then closes the gap it leaves in the order.
    @JvmStatic
    suspend fun deleteList(dao: TaskListDao, list: TaskList) {
        (dao.database as ListDatabase_Impl).withTransaction {
            // The row is deleted first, so the shift that follows cannot move the deleted list.
            WriteCallable(dao, list, 1).call()
            if (ordered(list)) {
                PinUpdateCallable(dao, list.pinned, 1).call()
            }
        }
    }

    // Writes the changed list: it leaves its old place in the order and takes its new one.
    @JvmStatic
    suspend fun updateList(dao: TaskListDao, old: TaskList, new: TaskList) {
        (dao.database as ListDatabase_Impl).withTransaction {
            // When an open list is archived, old is ordered and new is not, so only its old place
            // is closed before the row is written as archived.
            if (ordered(old)) {
                PinUpdateCallable(dao, old.pinned, 1).call()
            }
            if (ordered(new)) {
                PinUpdateCallable(dao, new.pinned, 0).call()
            }
            // The write comes last, after both shifts have run.
            WriteCallable(dao, new, 2).call()
        }
    }
}
