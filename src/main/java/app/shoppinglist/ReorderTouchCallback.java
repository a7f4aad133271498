/*
 * Lets the user reorder, by dragging, the categories in the categoryAdapter of
 * ShoppingListFragment (kind 0) or of TodayFragment (any other kind). onMove keeps the adapter's
 * categories ArrayList in step with each move of the drag. When the gesture goes idle,
 * onSelectedChanged passes that same list to a DeleteAllListItemsJob launched in the category view
 * model's scope. The adapter and this callback share one ArrayList instance, and that instance is
 * what the job receives.
 */
package app.shoppinglist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.alarms.ui.CategoryAdapter;
import app.reminders.flow.CategoryViewModel;
import app.reminders.flow.DeleteAllListItemsJob;
import app.tasks.Category;

import quavono.products.listmaster.fragments.today.TodayFragment;

import java.util.ArrayList;

import app.coroutine.JobLauncher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ReorderTouchCallback extends ItemTouchHelper.Callback {
    public final int kind;

    public final Fragment fragment;

    public ReorderTouchCallback(int kind, Fragment fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull ViewHolder viewHolder) {
        // drag in all four directions, no swipe
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return 983055;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return 983055;
        }
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull ViewHolder viewHolder, @NotNull ViewHolder target) {
        int position;
        int targetPosition;
        boolean positionChanged = false;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // -1 is RecyclerView.NO_POSITION, reported for a holder that is no longer bound or
                // has pending adapter changes. In that case nothing moves and false is returned.
                if (target.getBindingAdapterPosition() != -1 && viewHolder.getBindingAdapterPosition() != -1) {
                    CategoryAdapter adapter = ((ShoppingListFragment) this.fragment).categoryAdapter;
                    position = viewHolder.getBindingAdapterPosition();
                    targetPosition = target.getBindingAdapterPosition();
                    // The adapter is told of the move, then the backing list is changed to match
                    // by removing at the old index and inserting at the new one. For [A, B, C]
                    // moving 0 to 2, A is read, removal leaves [B, C], and inserting at 2 gives
                    // [B, C, A].
                    adapter.notifyItemMoved(position, targetPosition);
                    ArrayList categories = adapter.categories;
                    Category movedItem = (Category) categories.get(position);
                    categories.remove(position);
                    categories.add(targetPosition, movedItem);
                    // Returning true tells ItemTouchHelper the move was applied, so the dragged
                    // holder now counts as being at targetPosition.
                    positionChanged = true;
                    return positionChanged;
                }

                return false;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                if (target.getBindingAdapterPosition() != -1 && viewHolder.getBindingAdapterPosition() != -1) {
                    // These are the same steps as the branch above, on TodayFragment's adapter.
                    CategoryAdapter adapter = ((TodayFragment) this.fragment).categoryAdapter;
                    position = viewHolder.getBindingAdapterPosition();
                    targetPosition = target.getBindingAdapterPosition();
                    adapter.notifyItemMoved(position, targetPosition);
                    ArrayList items = adapter.categories;
                    Category movedItem = (Category) items.get(position);
                    items.remove(position);
                    items.add(targetPosition, movedItem);
                    positionChanged = true;
                    return positionChanged;
                }

                return false;
        }
    }

    @Override
    public void onSwiped(@NotNull ViewHolder viewHolder, int direction) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
        }
    }

    @Override
    public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        // once the drag is released, store the new category order
        switch (this.kind) {
            case 0:
                // actionState 0 is ItemTouchHelper.ACTION_STATE_IDLE. Other states, such as the
                // start of a drag, are ignored, so the job is launched once per gesture and not on
                // every onMove.
                if (actionState == 0) {
                    CategoryViewModel viewModel = ((ShoppingListFragment) this.fragment).getCategoryViewModel();
                    ArrayList categories = ((ShoppingListFragment) this.fragment).categoryAdapter.categories;
                    Intrinsics.checkNotNullParameter(categories, "categories");
                    // The adapter's own categories list is passed as is, in the order onMove left
                    // it.
                    JobLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null,
                            new DeleteAllListItemsJob(viewModel, categories, null), 3);
                }
                return;
            default:
                // This is the same as above, for TodayFragment's view model and adapter.
                if (actionState == 0) {
                    CategoryViewModel viewModel = ((TodayFragment) this.fragment).getCategoryViewModel();
                    ArrayList categories = ((TodayFragment) this.fragment).categoryAdapter.categories;
                    Intrinsics.checkNotNullParameter(categories, "categories");
                    JobLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null,
                            new DeleteAllListItemsJob(viewModel, categories, null), 3);
                }
                return;
        }
    }
}
