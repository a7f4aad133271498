package app.view.binding;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

import core.BaseBinding;

/**
 * Holds two charts and a title, each assigned once in the constructor.
 */
public abstract class ChartsBinding extends BaseBinding {

    public static final int NO_FLAGS = 0;
    public final HorizontalBarChart barChart;
    public final PieChart pieChart;
    public final TextView titleView;

    /**
     * Distinct parameter types make an order mistake a compile error.
     */
    public ChartsBinding(
          View view,
          HorizontalBarChart barChart, PieChart pieChart,
          TextView titleView
    ) {
        super(null, view, 0);
        this.barChart = barChart;
        this.pieChart = pieChart;
        this.titleView = titleView;
    }

}
