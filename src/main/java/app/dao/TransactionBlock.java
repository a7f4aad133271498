/*
 * Wraps one of three suspend operations as a Kotlin Function1 that takes only the continuation,
 * supplying the owner and dataset captured at construction when it runs. invoke() casts its
 * argument to a Continuation and returns whatever the chosen operation returns, which may be a
 * suspension marker rather than a finished value.
 */
package app.dao;

import java.util.ArrayList;

import app.tasks.TaskList;

/**
 * kind picks the call: 0 runs insertList, 1 runs deleteList, and anything else runs reorderSource.
 * owner must be a TaskListDao for 0 and 1 and a ListSource otherwise, or the cast throws.
 */
public final class TransactionBlock implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object owner;
    /**
     * A TaskList for kinds 0 and 1, and an ArrayList for any other kind.
     */
    public final Object dataset;

    public TransactionBlock(Object owner, int kind, Object dataset) {
        this.kind = kind;
        this.owner = owner;
        this.dataset = dataset;
    }

    @Override
    public final Object invoke(final Object continuationArgument) {
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArgument;
        switch (this.kind) {
            case 0: {
                final TaskListDao taskListDao = (TaskListDao) this.owner;
                // A cast lets null through, so this call is what makes a null owner throw
                // NullPointerException here, before the operation starts.
                taskListDao.getClass();
                return TaskListTransactions.insertList(taskListDao, (TaskList) this.dataset, continuation);
            }
            case 1: {
                final TaskListDao taskListDao = (TaskListDao) this.owner;
                taskListDao.getClass();
                return TaskListTransactions.deleteList(taskListDao, (TaskList) this.dataset, continuation);
            }
            default: {
                final ListSource listSource = (ListSource) this.owner;
                listSource.getClass();
                return CategoryReorder.reorderSource(listSource, (ArrayList) this.dataset, continuation);
            }
        }
    }
}
