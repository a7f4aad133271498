/*
 * The open lists' tick screen. ListTickListFragment does the loading and editing, and this class
 * supplies only the list menu and its click handler.
 */
package quavono.products.listmaster.fragments.lists.lists;

import androidx.appcompat.widget.Toolbar;

import app.listeners.ListenerAdapter;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.lists.ListTickListFragment;

/**
 * Tick list of one open list (argument list_id). Its menu archives, edits or deletes the list
 * (ListenerAdapter kind 7).
 */
public final class TasksFragment extends ListTickListFragment {

    @Override
    public int getMenuResource() {
        return R.menu.tasks_list_menu;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuCallback() {
        // Returns a new handler on each call, bound to this fragment.
        return new ListenerAdapter(7, this);
    }
}
