package app.lists;

/**
 * A fragment whose button opens the new-list form (ButtonClickListener mode 7). It must be an
 * androidx Fragment: the form is shown on its parent fragment manager.
 */
public interface AddTaskHost extends TaskListsHost {
}
