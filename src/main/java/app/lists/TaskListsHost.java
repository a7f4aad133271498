/*
 * Exposes the host's view model as a Lazy, created on first access.
 */
package app.lists;

import kotlin.Lazy;

/**
 * The screen that opens AddTaskFragment: it hands over its TaskListViewModel, through which the
 * new list is saved.
 */
public interface TaskListsHost {
    Lazy getViewModel();
}
