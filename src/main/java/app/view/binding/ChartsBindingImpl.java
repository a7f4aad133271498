/*
 * Builds the charts binding by mapping the root's view tree into a six-slot array once and casting
 * chosen slots into the base fields. The constructor then clears tags, sets bit 0x1 in dirtyFlags
 * and calls requestRebind; executeBindings later just clears the flags, as this layout has no
 * values to write. Both flag methods lock on the instance.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class ChartsBindingImpl extends ChartsBinding {

    // view ids mapped to their index in the bound views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Slots 1 to 5 appear once each; together with slot 0 that makes the six slots requested
        // from mapBindings.
        viewIdIndex.put(2131231373, 1);
        viewIdIndex.put(2131231226, 2);
        viewIdIndex.put(2131231374, 3);
        viewIdIndex.put(2131230852, 4);
        viewIdIndex.put(2131231377, 5);
    }

    /**
     * The -1L initializer runs after the base constructor returns and is replaced with 0x1 later
     * in the same constructor, so every bit is set only while views are cast and tagged.
     */
    public long dirtyFlags = -1L;

    public ChartsBindingImpl(View root) {
        // The count 6 covers slot 0 plus slots 1 to 5 from viewIdIndex; a slot above 5 added to
        // the table would need this count raised.
        this(root, mapBindings(root, 6, viewIdIndex));
    }

    // the views are mapped once and handed over here
    private ChartsBindingImpl(View root, Object[] views) {
        // Slot 4 becomes barChart, slot 2 pieChart and slot 5 titleView; each cast throws
        // ClassCastException if the layout puts a different view type in that slot.
        super(
              root,
              (HorizontalBarChart) views[4],
              (PieChart) views[2],
              (TextView) views[5]
        );
        TextView firstLabel = (TextView) views[1];
        TextView secondLabel = (TextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Setting 0x1 before requestRebind means a pending state is already recorded when the
        // rebind request is made.
        synchronized (this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears every pending bit; no view value depends on the flags in this binding.
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    /**
     * Nonzero flags mean a rebind has not yet run since the constructor set 0x1.
     */
    @Override
    public final boolean hasPendingBindings() { synchronized (this) { return (dirtyFlags != 0); } }

}
