/*
 * Routes one argument to one of nine update actions chosen by kind, with target cast to the type
 * that kind expects, and returns Unit so it can serve as a Kotlin Function1. Kind 0 sets or
 * removes a badge on the bottom navigation, kind 1 hands a sparse array to a DAO, kind 2 records a
 * priority, kind 4 builds a grouped horizontal bar chart, and the rest push lists into adapters. A
 * kind paired with the wrong target type fails with ClassCastException when the handler is called.
 * invoke and handle do the same work.
 */
package app.listeners;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;

import app.dao.TaskListDao;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.LongSparseArray;
import kotlin.Unit;
import app.alarms.ui.CategoryAdapter;
import app.alarms.ui.TaskListAdapter;
import app.tasks.Category;
import app.shoppinglist.CategoryListFragment;
import app.archived.ArchivedListsFragment;
import app.tasks.model.CategoryAndTaskCount;
import app.view.binding.ChartsBinding;
import kotlin.collections.CollectionsKt;
import quavono.products.listmaster.R;
import quavono.products.listmaster.fragments.analysis.BarValueFormatter;
import quavono.products.listmaster.fragments.lists.lists.ListsFragment;
import quavono.products.listmaster.fragments.lists.days.DaysFragment;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import quavono.products.listmaster.MainActivity;
import quavono.products.listmaster.fragments.AddNewCategoryFragment;
import quavono.products.listmaster.fragments.analysis.AnalysisFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallbackHandler implements Function1 {
    /**
     * Selects the branch in handle: 0 to 7 each have their own branch, and any other value falls
     * to the DaysFragment branch.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and updates. Its type must match kind, because nothing
     * checks it before the cast.
     */
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        return handle(arg);
    }

    /**
     * Most branches reject a null argument: unboxing throws in kind 0, and Intrinsics.checkNotNull
     * throws in the later branches. Kind 1 passes arg to the DAO without a check.
     */
    public final Object handle(Object arg) {
        switch (this.kind) {
            case 0:
                Integer count = (Integer) arg;
                MainActivity activity = (MainActivity) this.target;
                int numericCount = count;
                NavigationBarView navigation;
                // Example: a count of 3 shows a badge reading 3 on the alarms item, while 0 or any
                // negative count removes the badge.
                if (numericCount > 0) {
                    navigation = activity.bottomNavigationView;
                    if (navigation == null) {
                        // If the activity has not yet assigned its bottom navigation view, this
                        // throws UninitializedPropertyAccessException naming the field. The throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
                        throw null;
                    }
                    int itemId = R.id.alarmsFragment;
                    // getOrCreateBadge returns the badge already attached to the item if there is
                    // one, so repeated positive counts update that same badge.
                    BadgeDrawable badge = navigation.getOrCreateBadge(itemId);
                    int displayNumber = Math.max(0, count.intValue());
                    badge.setNumber(displayNumber);
                    badge.setVisible(true);
                } else {
                    navigation = activity.bottomNavigationView;
                    if (navigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
                        throw null;
                    }
                    int itemId = R.id.alarmsFragment;
                    // Removing the badge instead of keeping the old one makes the next positive
                    // count build a fresh one.
                    navigation.removeBadge(itemId);
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 hands the array of tasks keyed by list id straight to the DAO and reads
                // nothing back.
                LongSparseArray tasksByListId = (LongSparseArray) arg;
                ((TaskListDao) this.target).loadTasksByListIds(tasksByListId);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 stores the highest category priority, 0 when there is no category.
                List existingCategories = (List) arg;
                Intrinsics.checkNotNull(existingCategories);
                // Seeds the maximum from the first category, so no sentinel value is needed.
                // Priorities 2, 5 and 3 end at 5, and negative priorities are compared as they
                // are.
                Iterator iterator = ((Iterable) existingCategories).iterator();
                if (!iterator.hasNext()) {
                    ((AddNewCategoryFragment) this.target).maxPriority = 0;
                    return Unit.INSTANCE;
                }
                int highestPriority = ((Category) iterator.next()).priority;
                while (iterator.hasNext()) {
                    int priority = ((Category) iterator.next()).priority;
                    if (highestPriority < priority) {
                        highestPriority = priority;
                    }
                }
                int maxPriority = highestPriority;
                ((AddNewCategoryFragment) this.target).maxPriority = maxPriority;
                return Unit.INSTANCE;
            case 3:
                List categories = (List) arg;
                // Kind 3 needs categoryAdapter to be set on the fragment before the first list
                // arrives. Otherwise it throws UninitializedPropertyAccessException naming the
                // field.
                CategoryAdapter adapter = ((CategoryListFragment) this.target).categoryAdapter;
                if (adapter != null) {
                    Intrinsics.checkNotNull(categories);
                    adapter.submitList(categories);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            case 4:
                List taskCounts = (List) arg;
                Intrinsics.checkNotNull(taskCounts);
                // Kind 4 turns each CategoryAndTaskCount into one group of two bars, remaining and
                // completed, labelled with its category name.
                AnalysisFragment analysisFragment = (AnalysisFragment) this.target;
                ChartsBinding chartsBinding = analysisFragment.binding;
                // binding must be non-null when the list arrives, or checkNotNull throws.
                Intrinsics.checkNotNull(chartsBinding);
                HorizontalBarChart barChart = chartsBinding.barChart;
                Intrinsics.checkNotNullExpressionValue(barChart, "barChart");

                Iterable completedSource = (Iterable) taskCounts;
                // Entries start at an x equal to their list position. The grouping loop below
                // moves them to their final x.
                ArrayList completedEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(completedSource, 10));
                int index = 0;
                for (Object item : completedSource) {
                    int nextIndex = index + 1;
                    // index only goes negative after int overflow past Integer.MAX_VALUE items,
                    // and this throws rather than producing wrong x values.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CategoryAndTaskCount completedItem = (CategoryAndTaskCount) item;
                    completedEntries.add(new BarEntry(index, completedItem.tickedCount));
                    index = nextIndex;
                }


                // The same pass for unticked counts, which gives the second series its entries in
                // the same order as the first.
                Iterable remainingSource = (Iterable) taskCounts;
                ArrayList remainingEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(remainingSource, 10));
                int remainingIndex = 0;
                for (Object item : remainingSource) {
                    int nextRemainingIndex = remainingIndex + 1;
                    if (remainingIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CategoryAndTaskCount remainingItem = (CategoryAndTaskCount) item;
                    remainingEntries.add(new BarEntry(remainingIndex, remainingItem.unTickedCount));
                    remainingIndex = nextRemainingIndex;
                }

                // Labels keep list order, so label i names the category whose bars sit in group i.
                Iterable labelSource = (Iterable) taskCounts;
                ArrayList<String> labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(labelSource, 10));
                for (Object item : labelSource) {
                    CategoryAndTaskCount labelItem = (CategoryAndTaskCount) item;
                    labels.add(labelItem.category);
                }
                BarDataSet completedSet = new BarDataSet(completedEntries, "Completed");
                int customColor = Color.rgb(0, 128, 255);
                completedSet.setColor(customColor);
                completedSet.setValueTextSize(8.0f);
                int activityColor = analysisFragment.textColor;
                completedSet.setValueTextColor(activityColor);
                completedSet.setValueFormatter(new BarValueFormatter(0));

                BarDataSet remainingSet = new BarDataSet(remainingEntries, "Remaining");
                int remainingColor = Color.rgb(255, 128, 0);
                remainingSet.setColor(remainingColor);
                remainingSet.setValueTextSize(8.0f);
                int activityColor2 = analysisFragment.textColor;
                remainingSet.setValueTextColor(activityColor2);
                remainingSet.setValueFormatter(new BarValueFormatter(1));

                // The order given here is the order within each group: the remaining set is laid
                // out first and the completed set second.
                BarData barData = new BarData(remainingSet, completedSet);

                float barWidth = 0.4f;
                barData.setBarWidth(barWidth);
                barChart.setData(barData);
                barChart.getDescription().setEnabled(false);
                barChart.getAxisRight().setEnabled(false);
                barChart.getAxisLeft().setTextColor(analysisFragment.textColor);
                barChart.getLegend().setTextColor(analysisFragment.textColor);

                XAxis xAxis = barChart.getXAxis();
                String[] labelArray = (String[]) labels.toArray(new String[labels.size()]);
                // Granularity 1 keeps axis labels at whole x steps, which equal one group span,
                // and IndexAxisValueFormatter names each step by index from labels.
                xAxis.setCenterAxisLabels(true);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setGranularity(1.0f);
                xAxis.setTextColor(analysisFragment.textColor);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
                float dataSetCount = barData.getDataSetCount();
                // With 2 sets of bars 0.4 wide and 0.2 of group space, groupWidth is 0.4 × 2 + 0.2
                // = 1.0.
                float groupWidth = (barData.getBarWidth() + 0.0f) * dataSetCount + 0.2f;
                int entryCount = ((List) taskCounts).size();
                // Example: a groupWidth of 1.0 gives a minimum of (0.6 - 1.0) / 2 = -0.2. For 3
                // categories the maximum is 2.5 + 0.5 = 3.0, so groups spanning 0 to 3 fit with a
                // small margin at the low end.
                float axisMinimum = (0.6f - groupWidth) / 2.0f;
                xAxis.setAxisMinimum(axisMinimum);
                float axisMaximum = (entryCount - 0.5f) + groupWidth / 2.0f;
                xAxis.setAxisMaximum(axisMaximum);
                barChart.setDragEnabled(true);
                // Each group is one unit wide, so at most three groups show at once and dragging
                // scrolls to the others.
                barChart.setVisibleXRangeMaximum(3.0f);
                if (barChart.getBarData() == null) {
                    throw new RuntimeException("You need to set data for the chart before grouping bars.");
                }
                BarData groupedData = barChart.getBarData();
                List dataSets = groupedData.getDataSets();
                // Both guards protect the grouping below, and the two sets built above pass them.
                if (dataSets.size() <= 1) {
                    throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
                }
                int groupIndex = 0;
                // There is one group per entry of the longest set. The size check on each set
                // below skips sets that have fewer entries.
                int groupCount = groupedData.getMaxEntryCountSet().getEntryCount();
                float halfBarWidth = groupedData.getBarWidth() / 2f;
                float seriesCount = groupedData.getDataSetCount();
                float barSlotWidth = groupedData.getBarWidth() + 0.0f;
                // groupSpan repeats the groupWidth sum, 1.0 here, and is the fixed distance from
                // one group start to the next.
                float groupSpan = barSlotWidth * seriesCount + 0.2f;
                float groupStart = 0f;
                // Lay out the bars of each group side by side, then move on to the next group
                while (groupIndex < groupCount) {
                    // Each group begins with half of the 0.2 group space, 0.1, before its first
                    // bar.
                    float barX = groupStart + 0.1f;
                    Iterator setIterator = dataSets.iterator();
                    while (setIterator.hasNext()) {
                        BarDataSet dataSet = (BarDataSet) setIterator.next();
                        // Example for group 0: the first set's bar centers at 0.1 + 0.2 = 0.3 and
                        // the cursor moves to 0.5. The second set's bar centers at 0.7 and the
                        // cursor ends at 0.9.
                        float barCenter = barX + 0.0f + halfBarWidth;
                        if (groupIndex < dataSet.getEntryCount()) {
                            BarEntry entry = dataSet.getEntryForIndex(groupIndex);
                            if (entry != null) {
                                entry.setX(barCenter);
                            }
                        }
                        barX = barCenter + halfBarWidth + 0.0f;
                    }
                    float groupEnd = barX + 0.1f;
                    // Adding the trailing 0.1 gives 1.0 for group 0. The correction removes float
                    // drift so the next group starts groupSpan after this one, which puts the bars
                    // of group k near k + 0.3 and k + 0.7.
                    float correction = groupSpan - (groupEnd - groupStart);
                    if (correction > 0f || correction < 0f) { groupEnd += correction; }
                    groupStart = groupEnd;
                    groupIndex++;
                }

                // Entry x values were changed in place, so the data and then the chart must
                // recompute their bounds before drawing.
                groupedData.notifyDataChanged();
                barChart.notifyDataSetChanged();
                barChart.moveViewToX(0.0f);

                barChart.setDrawValueAboveBar(true);
                barChart.setFitBars(true);

                float yValue = taskCounts.size();
                barChart.moveViewTo(0.0f, yValue, YAxis.AxisDependency.LEFT);

                // Redraws once with the final data, axes and viewport.
                barChart.invalidate();
                return Unit.INSTANCE;
            case 5:
                List allCategories = (List) arg;
                TaskListAdapter categoriesAdapter = ((CategoriesFragment) this.target).adapter;
                Intrinsics.checkNotNull(allCategories);
                // getClass() throws NullPointerException if the fragment's adapter is null, before
                // the item list is touched. The items are then replaced in place, which requires
                // an ArrayList, and notifyDataSetChanged redraws every row.
                categoriesAdapter.getClass();
                ((ArrayList) categoriesAdapter.items).clear();
                ((ArrayList) categoriesAdapter.items).addAll(allCategories);
                categoriesAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 6:
                // Kinds 6, 7 and the default branch differ only in the fragment type. Each one
                // sends the non-null list to that fragment's adapter through submitList.
                List archivedLists = (List) arg;
                TaskListAdapter archivedAdapter = ((ArchivedListsFragment) this.target).adapter;
                Intrinsics.checkNotNull(archivedLists);
                archivedAdapter.submitList(archivedLists);
                return Unit.INSTANCE;
            case 7:
                List taskLists = (List) arg;
                TaskListAdapter listsAdapter = ((ListsFragment) this.target).adapter;
                Intrinsics.checkNotNull(taskLists);
                listsAdapter.submitList(taskLists);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 7 lands here, so an unexpected kind is cast to
                // DaysFragment.
                List daysLists = (List) arg;
                TaskListAdapter daysAdapter = ((DaysFragment) this.target).adapter;
                Intrinsics.checkNotNull(daysLists);
                daysAdapter.submitList(daysLists);
                return Unit.INSTANCE;
        }
    }
}
