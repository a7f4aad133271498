package app.widget;

import androidx.appcompat.widget.Toolbar;

/** A toolbar menu-item click listener. */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
