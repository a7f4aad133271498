package app.highlight;

import app.chart.HighlightData;

/**
 * Narrows getData to HighlightData. Java allows this covariant override only because HighlightData
 * is a subtype of HighlightBaseData.
 */
public interface ExtendedHighlightConfig extends HighlightConfig {
    HighlightData getData();
}
