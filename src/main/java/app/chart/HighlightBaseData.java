package app.chart;

/** Chart data as a highlighter reads it. */
public interface HighlightBaseData {
}
