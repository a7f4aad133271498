package app.highlight;

import com.github.mikephil.charting.data.BarData;

/**
 * Narrows getData to BarData. Java allows this covariant override only because BarData
 * is a subtype of ChartData.
 */
public interface ExtendedHighlightConfig extends HighlightConfig {
    BarData getData();
}
