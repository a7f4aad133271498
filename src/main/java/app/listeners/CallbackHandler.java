package app.listeners;

import navigation.NavigationBar;
import navigation.NavigationItemView;
import navigation.NavigationMenu;

import app.dao.TaskListDao;

import functions.Function1;
import internal.Intrinsics;
import maps.LongKeyMap;
import core.Unit;
import app.alarms.ui.CategoryAdapter;
import app.alarms.ui.TaskListAdapter;
import app.tasks.Category;
import app.shoppinglist.CategoryListFragment;
import app.archived.ArchivedListsFragment;
import app.tasks.model.CategoryAndTaskCount;
import app.ui.animation.ArcAnimationTask;
import app.ui.animation.AnimationTaskBase;
import app.view.binding.ChartsBinding;
import badge.Badge;
import badge.BadgeState;
import badge.BadgeValues;
import bottomnav.BottomMenuView;
import chartaxes.ChartXAxis;
import chartdata.BarChartData;
import chartdata.BarSeries;
import chartdata.BarValue;
import chartdata.ChartEntry;
import chartdata.EntrySeries;
import chartformat.LabelFormatter;
import chartutils.AxisTransformer;
import chartutils.Units;
import chartutils.Viewport;
import collections.CollectionChecks;
import collections.GeneratorHolder;
import formatters.BarValueFormatter;
import lists.ListsFragment;
import overview.OverviewFragment;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import quavono.products.listmaster.MainActivity;
import quavono.products.listmaster.fragments.AddNewCategoryFragment;
import quavono.products.listmaster.fragments.analysis.AnalysisFragment;
import quavono.products.listmaster.fragments.categories.CategoriesFragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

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
    public final Object handle(Object arg) {
        NavigationItemView result = null;
        NavigationItemView viewHolder;
        switch (this.kind) {
            case 0:
                // Kind 0 shows the count on a bottom-navigation badge when it is positive and
                // removes the badge when it is zero or negative.
                Integer count = (Integer) arg;
                int defaultValue = MainActivity.DEFAULT_INT;
                MainActivity activity = (MainActivity) this.target;
                int numericCount = count;
                NavigationBar navigation;
                if (numericCount > 0) {
                    navigation = activity.bottomNavigationView;
                    // The navigation view must be set before the first count arrives; otherwise
                    // this throws.
                    if (navigation == null) {
                        Intrinsics.throwUninitialized("bottomNavigationView");
                        throw null;
                    }
                    BottomMenuView badgeLayer = navigation.menuView;
                    badgeLayer.getClass();
                    int itemId = 2131230826;
                    int[] viewIds = NavigationMenu.CHECKED_STATE;
                    SparseArray stateList = badgeLayer.badges;
                    // The badge is created on first use and stored under the item id, so later
                    // counts update the same Badge.
                    Badge badge = (Badge) stateList.get(itemId);
                    if (badge == null) {
                        Context context = badgeLayer.getContext();
                        badge = new Badge(context, null);
                        stateList.put(itemId, badge);
                    }
                    NavigationItemView[] viewChildren = badgeLayer.buttons;
                    if (viewChildren != null) {
                        for (NavigationItemView child : viewChildren) {
                            if (child.getId() == itemId) {
                                result = child;
                                break;
                            }
                        }
                    }
                    if (result != null) {
                        result.setBadge(badge);
                    }
                    int displayNumber = Math.max(0, count.intValue());

                    BadgeState currentState = badge.state;
                    BadgeValues offset = currentState.current;
                    // Layout is redone only when the number actually changes, and only while the
                    // badge shows no text.
                    if (offset.number != displayNumber) {
                        offset.number = displayNumber;
                        currentState.overrides.number = displayNumber;
                        if (!currentState.hasText()) {
                            badge.textHelper.widthDirty = true;
                            badge.updateShape();
                            badge.updateBounds();
                            badge.invalidateSelf();
                        }
                    }
                    // The visible flag is written to both value sets so they stay in agreement.
                    Boolean markDirty = Boolean.TRUE;
                    BadgeValues available = currentState.overrides;
                    available.visible = markDirty;
                    currentState.current.visible = markDirty;
                    badge.setVisible(markDirty, false);
                } else {
                    navigation = activity.bottomNavigationView;
                    if (navigation == null) {
                        Intrinsics.throwUninitialized("bottomNavigationView");
                        throw null;
                    }
                    NavigationMenu badgeLayer = navigation.menuView;
                    badgeLayer.getClass();
                    int itemId = 2131230826;
                    int[] viewIds = NavigationMenu.CHECKED_STATE;
                    NavigationItemView[] viewChildren = badgeLayer.buttons;
                    if (viewChildren != null) {
                        int length = viewChildren.length;
                        viewHolder = null;
                        for (int i = 0; i < length; i++) {
                            NavigationItemView child = viewChildren[i];
                            if (child.getId() == itemId) {
                                viewHolder = child;
                                break;
                            }
                        }
                    } else {
                        viewHolder = null;
                    }
                    // With no matching button or no attached badge, only the stored entry is
                    // cleared.
                    if (viewHolder != null && viewHolder.badge != null) {
                        View view = viewHolder.icon;
                        if (view != null) {
                            viewHolder.setClipChildren(true);
                            viewHolder.setClipToPadding(true);
                            Badge badge = viewHolder.badge;
                            if (badge != null) {
                                if (badge.getCustomParent() != null) {
                                    badge.getCustomParent().setForeground(null);
                                } else {
                                    view.getOverlay().remove(badge);
                                }
                            }
                        }
                        viewHolder.badge = null;
                    }
                    // Storing null instead of keeping the old badge makes the next positive count
                    // build a fresh one.
                    badgeLayer.badges.put(itemId, null);
                }
                return Unit.INSTANCE;
            case 1:
                LongKeyMap originType = (LongKeyMap) arg;
                ((TaskListDao) this.target).loadTasksByListIds(originType);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 stores the highest category priority. An empty list throws
                // NoSuchElementException, so callers must pass at least one category.
                List tasks = (List) arg;
                Intrinsics.checkNotNull(tasks);
                Iterator iterator = ((Iterable) tasks).iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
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
                Intrinsics.throwUninitialized("categoryAdapter");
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
                Intrinsics.checkNotNullExpression(originCallback, "barChart");

                Iterable iteration = (Iterable) barEntriesFactory;
                ArrayList emptyList = new ArrayList(GeneratorHolder.collectionSizeOrDefault(iteration, 10));
                int index = 0;
                for (Object item : iteration) {
                    int elementIndex = index + 1;
                    // Index becomes negative only after int overflow, which is reported instead of
                    // producing bad x values.
                    if (index < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    CategoryAndTaskCount element = (CategoryAndTaskCount) item;
                    // The x values set here are placeholders. Grouping below overwrites them.
                    emptyList.add(new BarValue(index, element.tickedCount));
                    index = elementIndex;
                }


                Iterable completed = (Iterable) barEntriesFactory;
                ArrayList map = new ArrayList(GeneratorHolder.collectionSizeOrDefault(completed, 10));
                int offset = 0;
                for (Object item : completed) {
                    int iterations = offset + 1;
                    if (offset < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    CategoryAndTaskCount holder = (CategoryAndTaskCount) item;
                    map.add(new BarValue(offset, holder.unTickedCount));
                    offset = iterations;
                }

                Iterable iterableToCategory = (Iterable) barEntriesFactory;
                ArrayList<String> transform = new ArrayList(GeneratorHolder.collectionSizeOrDefault(iterableToCategory, 10));
                for (Object item : iterableToCategory) {
                    CategoryAndTaskCount itemToCategory = (CategoryAndTaskCount) item;
                    transform.add(itemToCategory.category);
                }
                BarSeries dataSet1 = new BarSeries("Completed", emptyList);
                int customColor = Color.rgb(0, 128, 255);
                if (dataSet1.colors == null) {
                    dataSet1.colors = new ArrayList();
                }
                dataSet1.colors.clear();
                dataSet1.colors.add(Integer.valueOf(customColor));
                dataSet1.valueTextSize = Units.dpToPx(8.0f);
                int activityColor = analysisFragment.textColor;
                ArrayList a = dataSet1.valueColors;
                a.clear();
                a.add(Integer.valueOf(activityColor));
                dataSet1.valueFormatter = new BarValueFormatter(0);

                BarSeries dataSet2 = new BarSeries("Remaining", map);
                int dataSetColor2 = Color.rgb(255, 128, 0);
                if (dataSet2.colors == null) {
                    dataSet2.colors = new ArrayList();
                }
                dataSet2.colors.clear();
                dataSet2.colors.add(Integer.valueOf(dataSetColor2));
                dataSet2.valueTextSize = Units.dpToPx(8.0f);
                int activityColor2 = analysisFragment.textColor;
                ArrayList a2 = dataSet2.valueColors;
                a2.clear();
                a2.add(Integer.valueOf(activityColor2));
                dataSet2.valueFormatter = new BarValueFormatter(1);

                // Series order sets bar order within each group: Remaining is placed before
                // Completed.
                BarSeries[] result2 = {dataSet2, dataSet1};
                BarChartData fl = new BarChartData(result2);

                float yValue = 0.4f;
                fl.barWidth = yValue;
                originCallback.setData(fl);
                originCallback.getDescription().enabled = false;
                originCallback.getAxisRight().enabled = false;
                originCallback.getAxisLeft().textColor = analysisFragment.textColor;
                originCallback.getLegend().textColor = analysisFragment.textColor;

                ChartXAxis xAxis = originCallback.getXAxis();
                String[] toArray = (String[]) transform.toArray(new String[transform.size()]);
                xAxis.labelsCentered = true;
                xAxis.position = 2;
                xAxis.granularity = 1.0f;
                xAxis.granularityEnabled = true;
                xAxis.textColor = analysisFragment.textColor;
                xAxis.valueFormatter = new LabelFormatter(transform);
                // Group width is barWidth × series + 0.2. With 0.4 and 2 series that is 1.0, so
                // the axis minimum is (0.6 − 1.0) / 2 = −0.2. For 3 categories the maximum is 2.5
                // + 0.5 = 3.0.
                float localY = fl.dataSets.size();
                float deltaX = (fl.barWidth + 0.0f) * localY + 0.2f;
                int entryCount = ((List) barEntriesFactory).size();
                float offsetLeft = (0.6f - deltaX) / 2.0f;
                // Minimum is set before maximum, and range is recomputed after each, so the final
                // range is maximum − minimum (3.2 in the example).
                xAxis.customMinimum = true;
                xAxis.minimum = offsetLeft;
                xAxis.range = Math.abs(xAxis.maximum - offsetLeft);
                float offsetRight = (entryCount - 0.5f) + deltaX / 2.0f;
                xAxis.customMaximum = true;
                xAxis.maximum = offsetRight;
                xAxis.range = Math.abs(offsetRight - xAxis.minimum);
                originCallback.setDragEnabled(true);
                // At most 3 x units are visible at once; dragging reaches the rest.
                originCallback.setVisibleXRangeMaximum(3.0f);
                // Both checks pass here, because data with two series was set just above. They
                // guard the grouping step if that changes.
                if (originCallback.getBarData() == null) {
                    throw new RuntimeException("You need to set data for the chart before grouping bars.");
                }
                BarChartData actual = originCallback.getBarData();
                ArrayList copyList = actual.dataSets;
                if (copyList.size() <= 1) {
                    throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
                }
                int fromIndex = 0;
                // The number of groups follows the longest series. A shorter series simply has no
                // bar in the trailing groups.
                int dpWidth = ((BarSeries) actual.getLargestSet()).entries.size();
                float crossShift = actual.barWidth / 2f;
                float scaledSize = actual.dataSets.size();
                float spaceInBetween = actual.barWidth + 0.0f;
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
                        EntrySeries setIndex = (BarSeries) successor.next();
                        float staleSize = elements + 0.0f + crossShift;
                        if (fromIndex < setIndex.entries.size()) {
                            ChartEntry objectValueB = (BarValue) setIndex.getEntryAt(fromIndex);
                            if (objectValueB != null) {
                                objectValueB.x = staleSize;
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
                originCallback.f();
                Viewport resetTransform = originCallback.z;
                AxisTransformer changeTransform = originCallback.h0;
                float toggleCount = 0f;
                // Both animation tasks come from a shared pool. The first uses value 0, the second
                // a value computed below.
                AnimationTaskBase cameraMovement = (ArcAnimationTask) ArcAnimationTask.pool.get();
                cameraMovement.viewport = resetTransform;
                cameraMovement.value = toggleCount;
                cameraMovement.transformer = changeTransform;
                cameraMovement.view = originCallback;
                Viewport backupTransform = originCallback.z;
                // The task is posted only once the viewport has positive width and height.
                if (backupTransform.height > 0f && backupTransform.width > 0f) {
                    originCallback.post(cameraMovement);
                } else {
                    originCallback.I.add(cameraMovement);
                }

                originCallback.setDrawValueAboveBar(true);
                originCallback.setFitBars(true);

                float newYValue = barEntriesFactory.size();
                float barWidth = originCallback.d0.range;
                Viewport viewPort = originCallback.z;
                // Example: a range of 3, a scale of 1 and 5 entries give 3 / 1 / 2 + 5 = 6.5.
                float finalYValue = barWidth / viewPort.scale / 2f + newYValue;
                AxisTransformer tempHolder = originCallback.h0;
                AnimationTaskBase smoothAnimation = (ArcAnimationTask) ArcAnimationTask.pool.get();
                smoothAnimation.viewport = viewPort;
                smoothAnimation.value = finalYValue;
                smoothAnimation.transformer = tempHolder;
                smoothAnimation.view = originCallback;
                Viewport viewPortTemplate = originCallback.z;
                if (viewPortTemplate.height > 0f && viewPortTemplate.width > 0f) {
                    originCallback.post(smoothAnimation);
                } else {
                    originCallback.I.add(smoothAnimation);
                }

                originCallback.invalidate();
                return Unit.INSTANCE;
            case 5:
                List categoriesList = (List) arg;
                TaskListAdapter adapter2 = ((CategoriesFragment) this.target).adapter;
                Intrinsics.checkNotNull(categoriesList);
                adapter2.getClass();
                // Unlike the other list kinds, this replaces the adapter's items in place rather
                // than submitting a new list.
                adapter2.items.clear();
                adapter2.items.addAll(categoriesList);
                adapter2.a.b();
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
                TaskListAdapter adapter5 = ((OverviewFragment) this.target).adapter;
                Intrinsics.checkNotNull(colorList);
                adapter5.submitList(colorList);
                return Unit.INSTANCE;
        }
    }
}
