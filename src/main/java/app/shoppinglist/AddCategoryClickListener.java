/*
 * Handles the back, pick-image and save buttons of a new-category screen, chosen by the action
 * code given at construction. Back only navigates up, and pick-image starts the fragment's image
 * picker. Save reads the typed name and the fragment's iconUrl, which a picked image is expected
 * to have filled. If both are present it builds a Category, launches a job on the category view
 * model and leaves the screen; otherwise it shows a toast and stays.
 */
package app.shoppinglist;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.reminders.flow.CategoryViewModel;
import app.reminders.flow.LoadStringThenStoreJob;
import app.tasks.Category;
import app.view.binding.SearchToolbarBinding;

import quavono.products.listmaster.fragments.AddNewCategoryFragment;

import app.coroutine.JobLauncher;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AddCategoryClickListener implements View.OnClickListener {
    /**
     * Selects the button behavior: 0 is back, 1 is image picking, and any other value is save.
     */
    public final int action;
    public final AddNewCategoryFragment fragment;

    public AddCategoryClickListener(AddNewCategoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                fragment.imagePickerLauncher.launch("image/*");
                return;
            default:
                AddNewCategoryFragment fragment = this.fragment;
                SearchToolbarBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                // Save needs a non-empty name and a non-null, non-empty iconUrl; the length is
                // checked without trimming, so a name of only spaces still counts.
                if (String.valueOf(binding.searchInput.getText()).length() > 0) {
                    String iconUrl = fragment.iconUrl;
                    if (iconUrl != null && !iconUrl.equals("")) {
                        CategoryViewModel viewModel = (CategoryViewModel) fragment.viewModel$delegate.getValue();
                        SearchToolbarBinding binding2 = fragment._binding;
                        Intrinsics.checkNotNull(binding2);
                        String name = String.valueOf(binding2.searchInput.getText());
                        String iconUrl2 = fragment.iconUrl;
                        Intrinsics.checkNotNull(iconUrl2);
                        // The new category's second field is one above the fragment's current
                        // maxPriority, so a maxPriority of 4 gives 5.
                        Category category = new Category(0, fragment.maxPriority + 1, name, iconUrl2);
                        Context applicationContext = fragment.requireContext().getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // The job runs in the view model's scope and the screen navigates up right
                        // after, so the work can go on after this fragment is gone; that is why it
                        // gets the application context rather than the fragment's.
                        JobLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadStringThenStoreJob(viewModel, category, applicationContext, null), 3);
                        NavHostFragment.findNavController(fragment).navigateUp();
                        return;
                    }
                }
                // Reached when either the name or the icon is missing; the screen stays open so
                // the user can add what is absent.
                Toast.makeText(fragment.requireContext(), "Add Image and Category Name", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
