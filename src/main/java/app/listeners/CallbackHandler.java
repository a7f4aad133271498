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

/**
 * Adapts one callback to one of nine jobs picked by kind. Target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException on the first call. Every branch
 * returns Unit.INSTANCE.
 */
public final class CallbackHandler implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackHandler(int type, Object handler) {
        this.kind = type;
        this.target = handler;
    }

    @Override
    public final Object invoke(Object arg) {
        return handle(arg);
    }

    public final Object handle(Object arg) {
        switch (this.kind) {
            case 0:
                // Kind 0 shows the count on a bottom-navigation badge when it is positive and
                // removes the badge when it is zero or negative.
                Integer count = (Integer) arg;
                MainActivity activity = (MainActivity) this.target;
                int numericCount = count;
                NavigationBarView navigation;
                if (numericCount > 0) {
                    navigation = activity.bottomNavigationView;
                    // The navigation view must be set before the first count arrives; otherwise
                    // this throws.
                    if (navigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
                        throw null;
                    }
                    int itemId = R.id.alarmsFragment;
                    // The badge is created on first use and stored under the item id, so later
                    // counts update the same Badge.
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
                LongSparseArray originType = (LongSparseArray) arg;
                ((TaskListDao) this.target).loadTasksByListIds(originType);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 stores the highest category priority, 0 when there is no category.
                List tasks = (List) arg;
                Intrinsics.checkNotNull(tasks);
                Iterator iterator = ((Iterable) tasks).iterator();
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
                // The adapter must exist before the first list arrives; otherwise this throws.
                CategoryAdapter adapter = ((CategoryListFragment) this.target).categoryAdapter;
                if (adapter != null) {
                    Intrinsics.checkNotNull(categories);
                    adapter.submitList(categories);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            case 4:
                // Kind 4 builds a grouped horizontal bar chart with completed and remaining counts
                // per category. The view binding must still exist when data arrives.
                List barEntriesFactory = (List) arg;
                Intrinsics.checkNotNull(barEntriesFactory);
                AnalysisFragment analysisFragment = (AnalysisFragment) this.target;
                ChartsBinding chartsBinding = analysisFragment.binding;
                Intrinsics.checkNotNull(chartsBinding);
                HorizontalBarChart originCallback = chartsBinding.barChart;
                Intrinsics.checkNotNullExpressionValue(originCallback, "barChart");

                Iterable iteration = (Iterable) barEntriesFactory;
                ArrayList emptyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iteration, 10));
                int index = 0;
                for (Object item : iteration) {
                    int elementIndex = index + 1;
                    // Index becomes negative only after int overflow, which is reported instead of
                    // producing bad x values.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CategoryAndTaskCount element = (CategoryAndTaskCount) item;
                    // The x values set here are placeholders. Grouping below overwrites them.
                    emptyList.add(new BarEntry(index, element.tickedCount));
                    index = elementIndex;
                }


                Iterable completed = (Iterable) barEntriesFactory;
                ArrayList map = new ArrayList(CollectionsKt.collectionSizeOrDefault(completed, 10));
                int offset = 0;
                for (Object item : completed) {
                    int iterations = offset + 1;
                    if (offset < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CategoryAndTaskCount holder = (CategoryAndTaskCount) item;
                    map.add(new BarEntry(offset, holder.unTickedCount));
                    offset = iterations;
                }

                Iterable iterableToCategory = (Iterable) barEntriesFactory;
                ArrayList<String> transform = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableToCategory, 10));
                for (Object item : iterableToCategory) {
                    CategoryAndTaskCount itemToCategory = (CategoryAndTaskCount) item;
                    transform.add(itemToCategory.category);
                }
                BarDataSet dataSet1 = new BarDataSet(emptyList, "Completed");
                int customColor = Color.rgb(0, 128, 255);
                dataSet1.setColor(customColor);
                dataSet1.setValueTextSize(8.0f);
                int activityColor = analysisFragment.textColor;
                dataSet1.setValueTextColor(activityColor);
                dataSet1.setValueFormatter(new BarValueFormatter(0));

                BarDataSet dataSet2 = new BarDataSet(map, "Remaining");
                int dataSetColor2 = Color.rgb(255, 128, 0);
                dataSet2.setColor(dataSetColor2);
                dataSet2.setValueTextSize(8.0f);
                int activityColor2 = analysisFragment.textColor;
                dataSet2.setValueTextColor(activityColor2);
                dataSet2.setValueFormatter(new BarValueFormatter(1));

                // Series order sets bar order within each group: Remaining is placed before
                // Completed.
                BarData fl = new BarData(dataSet2, dataSet1);

                float yValue = 0.4f;
                fl.setBarWidth(yValue);
                originCallback.setData(fl);
                originCallback.getDescription().setEnabled(false);
                originCallback.getAxisRight().setEnabled(false);
                originCallback.getAxisLeft().setTextColor(analysisFragment.textColor);
                originCallback.getLegend().setTextColor(analysisFragment.textColor);

                XAxis xAxis = originCallback.getXAxis();
                String[] toArray = (String[]) transform.toArray(new String[transform.size()]);
                xAxis.setCenterAxisLabels(true);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setGranularity(1.0f);
                xAxis.setTextColor(analysisFragment.textColor);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(transform));
                // Group width is barWidth × series + 0.2. With 0.4 and 2 series that is 1.0, so
                // the axis minimum is (0.6 − 1.0) / 2 = −0.2. For 3 categories the maximum is 2.5
                // + 0.5 = 3.0.
                float localY = fl.getDataSetCount();
                float deltaX = (fl.getBarWidth() + 0.0f) * localY + 0.2f;
                int entryCount = ((List) barEntriesFactory).size();
                float offsetLeft = (0.6f - deltaX) / 2.0f;
                // Minimum is set before maximum, and range is recomputed after each, so the final
                // range is maximum − minimum (3.2 in the example).
                xAxis.setAxisMinimum(offsetLeft);
                float offsetRight = (entryCount - 0.5f) + deltaX / 2.0f;
                xAxis.setAxisMaximum(offsetRight);
                originCallback.setDragEnabled(true);
                // At most 3 x units are visible at once; dragging reaches the rest.
                originCallback.setVisibleXRangeMaximum(3.0f);
                // Both checks pass here, because data with two series was set just above. They
                // guard the grouping step if that changes.
                if (originCallback.getBarData() == null) {
                    throw new RuntimeException("You need to set data for the chart before grouping bars.");
                }
                BarData actual = originCallback.getBarData();
                List copyList = actual.getDataSets();
                if (copyList.size() <= 1) {
                    throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
                }
                int fromIndex = 0;
                // The number of groups follows the longest series. A shorter series simply has no
                // bar in the trailing groups.
                int dpWidth = actual.getMaxEntryCountSet().getEntryCount();
                float crossShift = actual.getBarWidth() / 2f;
                float scaledSize = actual.getDataSetCount();
                float spaceInBetween = actual.getBarWidth() + 0.0f;
                float yOffset = spaceInBetween * scaledSize + 0.2f;
                float lastFillHeight = 0f;
                // Lay out the bars of each group side by side, then move on to the next group
                while (fromIndex < dpWidth) {
                    // Each group starts 0.1 past the previous one. Each bar is centred half a bar
                    // width into its slot. With width 0.4 and two series, group i gets bars at i +
                    // 0.3 and i + 0.7.
                    float elements = lastFillHeight + 0.1f;
                    Iterator successor = copyList.iterator();
                    while (successor.hasNext()) {
                        BarDataSet setIndex = (BarDataSet) successor.next();
                        float staleSize = elements + 0.0f + crossShift;
                        if (fromIndex < setIndex.getEntryCount()) {
                            BarEntry objectValueB = setIndex.getEntryForIndex(fromIndex);
                            if (objectValueB != null) {
                                objectValueB.setX(staleSize);
                            }
                        }
                        elements = staleSize + crossShift + 0.0f;
                    }
                    float viewOffset = elements + 0.1f;
                    // The correction snaps each group to exactly the group width (1.0 here), so
                    // float drift does not accumulate across groups.
                    float correction = yOffset - (viewOffset - lastFillHeight);
                    if (correction > 0f || correction < 0f) { viewOffset += correction; }
                    lastFillHeight = viewOffset;
                    fromIndex++;
                }

                // The data is told about the moved x values before the chart recalculates.
                actual.notifyDataChanged();
                originCallback.notifyDataSetChanged();
                originCallback.moveViewToX(0.0f);

                originCallback.setDrawValueAboveBar(true);
                originCallback.setFitBars(true);

                float newYValue = barEntriesFactory.size();
                originCallback.moveViewTo(0.0f, newYValue, YAxis.AxisDependency.LEFT);

                originCallback.invalidate();
                return Unit.INSTANCE;
            case 5:
                List categoriesList = (List) arg;
                TaskListAdapter adapter2 = ((CategoriesFragment) this.target).adapter;
                Intrinsics.checkNotNull(categoriesList);
                adapter2.getClass();
                // Unlike the other list kinds, this replaces the adapter's items in place rather
                // than submitting a new list.
                ((ArrayList) adapter2.items).clear();
                ((ArrayList) adapter2.items).addAll(categoriesList);
                adapter2.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 6:
                List items = (List) arg;
                TaskListAdapter adapter3 = ((ArchivedListsFragment) this.target).adapter;
                Intrinsics.checkNotNull(items);
                adapter3.submitList(items);
                return Unit.INSTANCE;
            case 7:
                List entries = (List) arg;
                TaskListAdapter adapter4 = ((ListsFragment) this.target).adapter;
                Intrinsics.checkNotNull(entries);
                adapter4.submitList(entries);
                return Unit.INSTANCE;
            default:
                List colorList = (List) arg;
                TaskListAdapter adapter5 = ((DaysFragment) this.target).adapter;
                Intrinsics.checkNotNull(colorList);
                adapter5.submitList(colorList);
                return Unit.INSTANCE;
        }
    }
}
