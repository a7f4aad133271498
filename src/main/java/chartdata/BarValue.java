package chartdata;

import com.github.mikephil.charting.data.BarEntry;

/** A bar chart entry (x, y): the chart library's BarEntry under the name the chart code uses. */
public class BarValue extends BarEntry {
    public BarValue(float x, float y) {
        super(x, y);
    }
}
