/*
 * The date lists' tick screen. ListTickListFragment does the loading and editing, and this class
 * supplies only the date list menu and its click handler.
 */
package quavono.products.listmaster.fragments.lists.days;

import androidx.appcompat.widget.Toolbar;

import app.listeners.ListenerAdapter;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.lists.ListTickListFragment;

/**
 * Tick list of one date list (argument list_id). Its menu shows the list info or deletes the list
 * (ListenerAdapter kind 6).
 */
public final class DaysFragmentTickList extends ListTickListFragment {

    @Override
    public int getMenuResource() {
        return R.menu.days_list_menu;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuCallback() {
        // Returns a new handler on each call, bound to this fragment.
        return new ListenerAdapter(6, this);
    }
}
