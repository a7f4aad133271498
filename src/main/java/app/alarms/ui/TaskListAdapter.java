/*
 * One RecyclerView adapter serving three kinds of list. The mode is fixed by which constructor
 * runs, and the meaning of listeners and items depends on it. Mode 0 shows category cards for a
 * CategoriesFragment, mode 1 shows task lists for an ItemCallback, and mode 2 shows a fixed list
 * of tasks that share one click action. In modes 0 and 1, every bound card gets its own mode 2
 * adapter, which previews at most seven unticked tasks. submitList relies on items being the
 * ArrayList used by modes 0 and 1.
 */
package app.alarms.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;


import java.util.ArrayList;
import java.util.List;

import app.tasks.Category;
import app.tasks.Task;
import app.tasks.TaskList;
import app.tasks.model.CategoryWithTasks;
import app.tasks.model.ListWithTasks;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class TaskListAdapter extends RecyclerView.Adapter {
    /**
     * 0 means category cards, 1 means task lists and 2 means task rows. Every switch below
     * branches on this value, and mode 2 is reached through default.
     */
    public final int mode;
    /**
     * Holds the CategoriesFragment in mode 0, the ItemCallback in mode 1, and the List of tasks in
     * mode 2.
     */
    public final Object listeners;
    /**
     * Holds an initially empty ArrayList, owned here and filled by submitList, in modes 0 and 1.
     * In mode 2 it holds the Function0 click action.
     */
    public final Object items;

    /**
     * Mode 2 keeps the list by reference, and its size gives the row count.
     */
    public TaskListAdapter(List list, Function0 onClick) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(list, "list");
        this.listeners = list;
        this.items = onClick;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return ((List) this.listeners).size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder itemHolder, int position) {
        switch (this.mode) {
            case 0:
                CategoryWithTasksViewHolder categoryWithTasksViewHolder = (CategoryWithTasksViewHolder) itemHolder;
                CategoryWithTasks categoryWithTasks = (CategoryWithTasks) ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullParameter(categoryWithTasks, "categoryWithTasks");
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.listeners;
                Intrinsics.checkNotNullParameter(categoriesFragment, "listeners");
                Category category = categoryWithTasks.category;
                ImageView image = categoryWithTasksViewHolder.expandIcon;
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(image.getContext());
                coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(image.getContext());
                request.data(category.imgUrl);
                request.target(image);
                request.crossfade(true);
                request.placeholder(R.drawable.profile);
                request.error(R.drawable.connection_error);
                imageLoader.enqueue(request.build());
                categoryWithTasksViewHolder.titleView.setText(category.name);
                ArrayList openTasks = new ArrayList();
                // Ticked tasks are skipped, so a card previews only open tasks, kept in their
                // stored order.
                for (Object item : categoryWithTasks.tasks) {
                    if (!((Task) item).isTicked) {
                        openTasks.add(item);
                    }
                }
                // at most the first seven open tasks are previewed
                List shownTasks = openTasks.size() > 7 ? openTasks.subList(0, 7) : null;
                // Example: 10 open tasks give a subList view of indexes 0 to 6, while 5 open tasks
                // are shown in full.
                if (shownTasks == null) {
                    shownTasks = openTasks;
                }
                // A new nested adapter is created on every bind, replacing whatever the recycled
                // card showed before. Its action navigates to this category.
                TaskListAdapter categoryTasksAdapter = new TaskListAdapter(shownTasks, new CategoryClickAction(categoriesFragment, categoryWithTasks));
                categoryWithTasksViewHolder.taskList.setAdapter(categoryTasksAdapter);
                // Tapping the card itself takes the same navigation step, through ClickHandler
                // kind 1.
                categoryWithTasksViewHolder.itemView.setOnClickListener(new ClickHandler(categoriesFragment, 1, categoryWithTasks));
                break;
            case 1:
                CategoryHolder categoryHolder = (CategoryHolder) itemHolder;
                ListWithTasks listWithTasks = (ListWithTasks) ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullParameter(listWithTasks, "listWithTasks");
                ItemCallback itemCallback = (ItemCallback) this.listeners;
                Intrinsics.checkNotNullParameter(itemCallback, "listeners");
                TaskList taskList = listWithTasks.list;
                categoryHolder.titleView.setText(taskList.name);
                ArrayList openListTasks = new ArrayList();
                for (Object item : listWithTasks.tasks) {
                    if (!((Task) item).isTicked) {
                        openListTasks.add(item);
                    }
                }
                List shownListTasks = openListTasks.size() > 7 ? openListTasks.subList(0, 7) : null;
                if (shownListTasks == null) {
                    shownListTasks = openListTasks;
                }
                TaskListAdapter listTasksAdapter = new TaskListAdapter(shownListTasks, new CategoryClickAction(itemCallback, listWithTasks));
                categoryHolder.itemList.setAdapter(listTasksAdapter);
                categoryHolder.itemView.setOnClickListener(new ClickHandler(itemCallback, listWithTasks));
                // size counts every task, ticked or not, so 5 tasks with 2 ticked show the counter
                // text 2/5.
                int size = listWithTasks.tasks.size();
                ArrayList tickedTasks = new ArrayList();
                for (Object item : listWithTasks.tasks) {
                    if (((Task) item).isTicked) {
                        tickedTasks.add(item);
                    }
                }
                int tickedCount = tickedTasks.size();
                TextView countView = categoryHolder.countView;
                countView.setText(tickedCount + "/" + size);
                ImageView editIcon = categoryHolder.editIcon;
                ImageView deleteIcon = categoryHolder.deleteIcon;
                // An empty list shows the edit icon in place of a 0/0 counter.
                if (size == 0) {
                    editIcon.setVisibility(View.VISIBLE);
                    countView.setVisibility(View.GONE);
                } else {
                    editIcon.setVisibility(View.GONE);
                    countView.setVisibility(View.VISIBLE);
                }
                // The delete icon appears only when there is at least one task and all of them are
                // ticked. For example, 3 of 3 shows it, while 0 of 0 and 2 of 3 do not.
                if (size != 0 && size == tickedCount) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }
                break;
            default:
                HeaderHolder headerHolder = (HeaderHolder) itemHolder;
                Task task = (Task) ((List) this.listeners).get(position);
                Intrinsics.checkNotNullParameter(task, "task");
                Function0 onClick = (Function0) this.items;
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                headerHolder.titleView.setText(task.name);
                // Rows are numbered from 1, so position 0 shows 1.
                headerHolder.valueView.setText((position + 1) + ".");
                // The same no-argument action is wrapped for every row, so a tap carries no
                // information about which task was hit.
                headerHolder.itemView.setOnClickListener(new ButtonClickListener(0, onClick));
                break;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: the layout depends only on mode, so each adapter has a single row
        // type.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View categoryLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_with_tasks, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(categoryLayout, "inflate(...)");
                return new CategoryWithTasksViewHolder(categoryLayout);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View listLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shopping_list_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(listLayout, "inflate(...)");
                return new CategoryHolder(listLayout);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View taskLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(taskLayout, "inflate(...)");
                return new HeaderHolder(taskLayout);
        }
    }

    /**
     * Empties and refills the existing items list in place, then redraws every row. Elements are
     * copied in, so later changes to the argument list are not seen.
     */
    public void submitList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = (ArrayList) this.items;
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Mode 1 starts empty, and rows appear only after submitList.
     */
    public TaskListAdapter(ItemCallback itemCallback) {
        this.mode = 1;
        this.listeners = itemCallback;
        this.items = new ArrayList();
    }

    /**
     * Mode 0 also starts empty until submitList is called.
     */
    public TaskListAdapter(CategoriesFragment categoriesFragment) {
        this.mode = 0;
        this.listeners = categoriesFragment;
        this.items = new ArrayList();
    }
}
