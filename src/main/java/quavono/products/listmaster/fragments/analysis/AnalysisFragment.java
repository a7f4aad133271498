/*
 * Shows a pie chart of done against open tasks and feeds per-category counts to a callback.
 * onViewCreated first draws the chart from doneCount and leftCount. It then starts three Room
 * query flows: open tasks (ticked = 0) and done tasks (ticked = 1) each go to a PieChartObserver
 * holding the same data set and chart, and the per-category stats go to CallbackHandler variant 4.
 * Each flow re-runs when its tables change and is observed with the view lifecycle, so updates
 * stop when the view is destroyed.
 */
package quavono.products.listmaster.fragments.analysis;

import app.listeners.CallbackHandler;
import app.listeners.ProviderFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;

import app.dao.CategoryDao;
import app.dao.DaoQueryCallable;
import app.dao.ListQueryCallable;
import app.dao.TaskDao;

import app.view.binding.ChartsBinding;

import kotlin.Lazy;

import androidx.databinding.DataBindingUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.FlowLiveDataConversions;

import quavono.products.listmaster.R;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;

import app.reminders.flow.RepositoryViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;

import app.shoppinglist.LiveDataObserverAdapter;

import java.util.Arrays;

public final class AnalysisFragment extends Fragment {
    public ChartsBinding binding;
    /**
     * Stored as floats because PieEntry takes float values; both fields start at 0.
     */
    public float doneCount;
    public float leftCount;
    public int textColor;
    public final Lazy viewModel$delegate;

    public AnalysisFragment() {
        ProviderFactory factoryProducer = new ProviderFactory(6, this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RepositoryViewModel.class), new AnalysisViewModelSupplier(this, 0), new AnalysisViewModelSupplier(this, 1), factoryProducer);
    }

    /**
     * When left is 0, only the "Done" slice is returned, so no empty "Left" slice is drawn. For
     * example, (3, 0) gives one entry and (3, 2) gives two. With (0, 0) there is a single "Done"
     * entry of 0.
     */
    public static List createPieEntries(float done, float left) {
        if (left == 0.0f) {
            return Collections.singletonList(new PieEntry(done, "Done"));
        }
        return Arrays.asList(new PieEntry[]{new PieEntry(done, "Done"), new PieEntry(left, "Left")});
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ChartsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_analysis, container, false);
        this.binding = binding;
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChartsBinding chartsBinding = this.binding;
        Intrinsics.checkNotNull(chartsBinding);
        this.textColor = chartsBinding.titleView.getCurrentTextColor();
        ChartsBinding chartsBinding2 = this.binding;
        Intrinsics.checkNotNull(chartsBinding2);
        PieChart pieChart = chartsBinding2.pieChart;
        Intrinsics.checkNotNullExpressionValue(pieChart, "pieChart");
        List entries = createPieEntries(this.doneCount, this.leftCount);
        PieDataSet pieDataSet = new PieDataSet(entries, "Tasks");
        // Colours are applied by entry index, so Done is blue and Left is orange. With only one
        // entry, orange is never shown.
        pieDataSet.setColors(Arrays.asList(new Integer[]{Color.rgb(0, 128, 255), Color.rgb(255, 128, 0)}));
        pieDataSet.setValueTextSize(12.0f);
        // -1 is the ARGB int for opaque white, used for the slice value labels.
        pieDataSet.setValueTextColor(-1);
        pieChart.setData(new PieData(pieDataSet));
        // The percent done is truncated to an int: done 1 and left 2 give 33.33, shown as "33%
        // Done". When both counts are 0 it shows 0 instead of dividing 0 by 0.
        pieChart.setCenterText(((this.leftCount > 0.0f ? 1 : (this.leftCount == 0.0f ? 0 : -1)) == 0 && (this.doneCount > 0.0f ? 1 : (this.doneCount == 0.0f ? 0 : -1)) == 0 ? 0 : (int) ((this.doneCount / (this.leftCount + this.doneCount)) * 100)) + "% Done");
        // Slices show raw task counts rather than percentages.
        pieChart.setUsePercentValues(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        // Forces the chart to redraw with the data set just applied.
        pieChart.invalidate();
        Lazy viewModel = this.viewModel$delegate;
        TaskDao taskDao = ((RepositoryViewModel) viewModel.getValue()).repository.taskDao;
        // Counts open tasks as ticked = 0. This count and the done count re-run only when the
        // tasks table changes.
        RoomSQLiteQuery openQuery = RoomSQLiteQuery.acquire("select count(id) from tasks where ticked = 0", 0);
        String[] openTables = {"tasks"};
        ListQueryCallable openCallable = new ListQueryCallable(taskDao, openQuery, 1);
        // Both observers receive the same pieDataSet and pieChart, so they act on the one chart
        // built above.
        FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(taskDao.database, false, openTables, openCallable)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(3, new PieChartObserver(this, pieDataSet, pieChart, 0)));
        TaskDao taskDao2 = ((RepositoryViewModel) viewModel.getValue()).repository.taskDao;
        RoomSQLiteQuery doneQuery = RoomSQLiteQuery.acquire("select count(id) from tasks where ticked = 1", 0);
        String[] doneTables = {"tasks"};
        ListQueryCallable doneCallable = new ListQueryCallable(taskDao2, doneQuery, 0);
        FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(taskDao2.database, false, doneTables, doneCallable)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(3, new PieChartObserver(this, pieDataSet, pieChart, 1)));
        CategoryDao categoryDao = ((RepositoryViewModel) viewModel.getValue()).repository.categoryDao;
        // The inner join leaves out categories with no tasks. Rows are grouped by name, so
        // categories sharing a name merge into one row, which carries ticked and unticked task
        // counts for that group.
        RoomSQLiteQuery statsQuery = RoomSQLiteQuery.acquire("select \n        c.name as category, \n        sum(case when t.ticked then 1 else 0 end) as ticked_count, \n        sum(case when NOT t.ticked then 1 else 0 end) as un_ticked_count \n        from categories c inner join tasks t on t.category_id = c.id \n        group by c.name order by c.priority desc ",
                0);
        String[] statsTables = {"categories", "tasks"};
        DaoQueryCallable statsCallable = new DaoQueryCallable(categoryDao, statsQuery, 1);
        // The flow is created on the concrete ListDatabase_Impl; a change to categories or tasks
        // re-runs the query.
        FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) categoryDao.database, false, statsTables, statsCallable)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(3, new CallbackHandler(4, this)));
    }
}
