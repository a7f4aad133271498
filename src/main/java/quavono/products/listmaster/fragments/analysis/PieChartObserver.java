/*
 * Two instances, one per kind, share the fragment's leftCount and doneCount. Each update therefore
 * redraws with the newest value of its own count and the last value the other observer stored. The
 * steps run in a fixed order: store the count, rebuild the entries, notify the data and then the
 * chart, set the centre text, and finally invalidate to redraw.
 */
package quavono.products.listmaster.fragments.analysis;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Takes one task count into the analysis pie. Kind 0 is fed the open count (ticked = 0) and sets
 * the "Left" slice, kind 1 the done count (ticked = 1) and sets the "Done" slice; the slices and
 * the centre text are then rebuilt from both counts.
 */
public final class PieChartObserver implements Function1 {
    public final AnalysisFragment fragment;
    public final PieDataSet dataSet;
    public final PieChart chart;
    public final int kind;

    public PieChartObserver(AnalysisFragment fragment, PieDataSet dataSet, PieChart chart, int kind) {
        this.fragment = fragment;
        this.dataSet = dataSet;
        this.chart = chart;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing a null value here would throw a NullPointerException.
        int count = ((Integer) value).intValue();
        if (kind == 0) {
            fragment.leftCount = count;
        } else {
            fragment.doneCount = count;
        }
        // Floats keep the share from becoming integer division: done 1 and left 2 give 1 / 3 * 100
        // = 33.3, shown as 33% Done.
        float done = fragment.doneCount;
        float left = fragment.leftCount;
        dataSet.setValues(new ArrayList(AnalysisFragment.createPieEntries(done, left)));
        // The data object learns of the new values first, then the chart recalculates from it; the
        // invalidate below then redraws.
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        // Same rule as the first drawing: 0% with no tasks, else the done share truncated.
        chart.setCenterText((left == 0.0f && done == 0.0f ? 0 : (int) ((done / (left + done)) * 100)) + "% Done");
        chart.invalidate();
        return Unit.INSTANCE;
    }
}
