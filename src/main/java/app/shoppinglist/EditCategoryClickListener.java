/*
 * Handles the back, pick-image and save buttons of the edit-category screen, chosen by kind. Save
 * needs a non-empty name and iconUrl. It compares iconUrl with the imgUrl of the loaded
 * pendingCategory. If the icon changed, it copies the category with the new name and icon and runs
 * LoadStringThenInsertJob with the application context; otherwise it copies the category with only
 * the new name and runs InsertEntityJob. EditCategoryObserver fills pendingCategory and iconUrl
 * when the category loads, and EditCategoryMenuHandler replaces iconUrl when an image is picked,
 * so the comparison tells a newly picked image from the stored one.
 */
package app.shoppinglist;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.reminders.flow.CategoryViewModel;
import app.reminders.flow.InsertEntityJob;
import app.reminders.flow.LoadStringThenInsertJob;
import app.tasks.Category;
import app.view.binding.ToolbarFormBinding;

import quavono.products.listmaster.fragments.EditCategoryFragment;

import app.coroutine.JobLauncher;
import kotlin.Lazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EditCategoryClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 is image picking, and any other value is save.
     */
    public final int kind;
    public final EditCategoryFragment fragment;

    public EditCategoryClickListener(EditCategoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                fragment.imagePickerLauncher.launch("image/*");
                return;
            default:
                EditCategoryFragment fragment = this.fragment;
                ToolbarFormBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                // Same check as when adding: a name length above zero without trimming, and a
                // non-null, non-empty iconUrl.
                if (String.valueOf(binding.input.getText()).length() > 0) {
                    String iconUrl = fragment.iconUrl;
                    if (iconUrl != null && !iconUrl.equals("")) {
                        // Null until the observer delivers the loaded category; in that case
                        // nothing is saved, but the screen still navigates up below.
                        Category category = fragment.pendingCategory;
                        if (category != null) {
                            String iconUrl2 = fragment.iconUrl;
                            // areEqual accepts null on either side. Example: the category loads
                            // with imgUrl A and the user picks image B, so iconUrl is B, sameIcon
                            // is false and the first branch stores B.
                            boolean sameIcon = Intrinsics.areEqual(category.imgUrl, iconUrl2);
                            Lazy viewModel = fragment.viewModel$delegate;
                            if (!sameIcon) {
                                CategoryViewModel categoryViewModel = (CategoryViewModel) viewModel.getValue();
                                ToolbarFormBinding formBinding = fragment._binding;
                                Intrinsics.checkNotNull(formBinding);
                                String text = String.valueOf(formBinding.input.getText());
                                String iconUrl3 = fragment.iconUrl;
                                Intrinsics.checkNotNull(iconUrl3);
                                Category updated = Category.copyWith(category, text, iconUrl3, 0, 9);
                                Context applicationContext = fragment.requireContext().getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                // The application context is used because the screen navigates up
                                // right after the launch and the job can outlive it.
                                JobLauncher.launch(ViewModelKt.getViewModelScope(categoryViewModel), null, new LoadStringThenInsertJob(categoryViewModel, updated, applicationContext, null), 3);
                            } else {
                                CategoryViewModel categoryViewModel = (CategoryViewModel) viewModel.getValue();
                                ToolbarFormBinding formBinding = fragment._binding;
                                Intrinsics.checkNotNull(formBinding);
                                // Only the typed name is passed here; the icon position gets null
                                // because the icon is the one already stored.
                                Category updated = Category.copyWith(category, String.valueOf(formBinding.input.getText()), null, 0, 13);
                                JobLauncher.launch(ViewModelKt.getViewModelScope(categoryViewModel), null, new InsertEntityJob(categoryViewModel, updated, null), 3);
                            }
                        }
                        NavHostFragment.findNavController(fragment).navigateUp();
                        return;
                    }
                }
                // Reached when the name or the icon is missing; the screen stays open.
                Toast.makeText(fragment.requireContext(), "Add Image and Category Name", Toast.LENGTH_SHORT).show();
        }
    }
}
