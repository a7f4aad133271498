/*
 * Turns chart bar values into the label text the chart draws for each bar.
 */
package quavono.products.listmaster.fragments.analysis;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Writes a bar's value as the whole number of tasks it counts. Kind 0 formats the "Completed" bars
 * and kind 1 the "Remaining" bars; both read the same way.
 */
public final class BarValueFormatter extends ValueFormatter {
    public final int kind;

    public BarValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float value) {
        // The cast truncates toward zero, so 3.9f reads 3 and -0.5f reads 0.
        return String.valueOf((int) value);
    }
}
