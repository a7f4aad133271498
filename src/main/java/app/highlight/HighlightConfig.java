package app.highlight;

import app.chart.HighlightBaseData;

/**
 * Settings a highlighter reads: its data, max highlight distance and max visible count.
 */
public interface HighlightConfig {
    HighlightBaseData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
