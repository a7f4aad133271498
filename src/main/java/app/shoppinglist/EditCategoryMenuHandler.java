/*
 * Serves the edit-category screen in two roles. As the image picker's result callback, it stores
 * the chosen image's URI string as the fragment's iconUrl and redraws the icon. As the toolbar
 * menu listener, it asks for confirmation when the trash item is tapped and hands the delete
 * itself to DialogClickListener on the dialog's positive button.
 */
package app.shoppinglist;

import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogClickListener;
import app.listeners.DismissListener;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.EditCategoryFragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

public final class EditCategoryMenuHandler implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final EditCategoryFragment fragment;

    public EditCategoryMenuHandler(EditCategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // A null result leaves iconUrl and the icon untouched, so backing out of the picker keeps
        // the previous image.
        Uri uri = (Uri) result;
        if (uri != null) {
            String uriStr = uri.toString();
            // Kept as a string because the save listener compares it with the category's imgUrl
            // and passes it into the saved copy.
            this.fragment.iconUrl = uriStr;
            this.fragment.loadCategoryIcon();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean isTrash = item.getItemId() == R.id.nav_trash;
        EditCategoryFragment host;
        if (isTrash) {
            host = this.fragment;
            AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext());
            builder.setTitle("THIS CAN'T BE UNDONE");
            builder.setMessage("All TASKS associated with this category will be DELETED. Are you sure?");
            builder.setPositiveButton("Delete", new DialogClickListener(1, host));
            builder.setNegativeButton("Cancel", new DismissListener(1));
            builder.show();
            // Returning true marks the click as consumed; other items return false so they can be
            // handled elsewhere.
            return true;
        } else {
            return false;
        }
    }
}
