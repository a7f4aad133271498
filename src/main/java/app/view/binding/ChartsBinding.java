/*
 * Holds final references to a horizontal bar chart, a pie chart and a title TextView from the
 * fragment_analysis layout, with factories that either inflate that layout or bind an existing
 * view. Each factory passes R.layout.fragment_analysis to the base helpers.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import quavono.products.listmaster.R;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;


public abstract class ChartsBinding extends ViewBaseBinding {

    public static final int NO_FLAGS = 0;
    public final HorizontalBarChart barChart;
    public final PieChart pieChart;
    public final TextView titleView;

    /**
     * Stores the three views exactly as passed, with no null checks, after handing the root view
     * to the base class.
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

    /** Inflates fragment_analysis and binds its views. */
    public static ChartsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // root and attachToRoot are forwarded unchanged, the last argument is always null.
        return inflateInternal(inflater, R.layout.fragment_analysis, root, attachToRoot, null);
    }

    public static ChartsBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the view tree.
        return inflate(inflater, null, false);
    }

    public static ChartsBinding bind(final View view) {
        // The cast raises ClassCastException if the base bind returns another binding type for
        // this view.
        return (ChartsBinding) bind(null, view, R.layout.fragment_analysis);
    }
}
