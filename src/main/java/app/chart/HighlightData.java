package app.chart;

/** Bar chart data as a highlighter reads it. */
public interface HighlightData extends HighlightBaseData {
}
