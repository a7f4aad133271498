/*
 * Receives the category that was tapped in a CategoryAdapter row.
 */
package app.alarms.ui;

import app.tasks.Category;

public interface CategoryCallbacks {
    public void onCategoryClick(Category category);
}
