/*
 * Exposes chart data together with a maximum highlight distance and a maximum visible count.
 */
package app.highlight;

import com.github.mikephil.charting.data.ChartData;

public interface HighlightConfig {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
