package widget;

import androidx.appcompat.widget.Toolbar;

/** The toolbar's menu item click listener. */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
