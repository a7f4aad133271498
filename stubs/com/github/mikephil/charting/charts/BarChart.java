// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

/**
 * A bar chart with an x axis, a left and a right value axis, and a window on the x axis: at most
 * the visible x range is shown, starting at the view's lowest x, which moveViewToX and dragging
 * change. The value axes always show their whole range.
 */
public abstract class BarChart extends Chart<BarData> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDragEnabled = true;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Lowest x value in view. */
    protected float mViewXMin = 0f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        // With fitBars the x range reaches the outer edges of the first and last bars.
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        // Bars grow from 0, and 10 % is left free beyond the longest one.
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        float space = (yMax - yMin) * 0.1f;
        mAxisLeft.calculate(yMin < 0f ? yMin - space : 0f, yMax + space);
        mAxisRight.calculate(yMin < 0f ? yMin - space : 0f, yMax + space);
        mViewXMin = clampViewXMin(mViewXMin);
    }

    /**
     * Groups the i-th bars of every data set side by side, group after group from fromX (see
     * BarData.groupBars), and refreshes the chart.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        getBarData().groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Shows at most this many x units at once; dragging reaches the rest. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        mViewXMin = clampViewXMin(mViewXMin);
    }

    public float getVisibleXRange() {
        return Math.min(mXAxis.getAxisRange(), mVisibleXRangeMaximum);
    }

    public float getLowestVisibleX() {
        return mViewXMin;
    }

    public float getHighestVisibleX() {
        return mViewXMin + getVisibleXRange();
    }

    /** Moves the view so that xValue is its lowest x (as far as the axis allows). */
    public void moveViewToX(float xValue) {
        mViewXMin = clampViewXMin(xValue);
        invalidate();
    }

    /**
     * Moves the view so that xValue is its lowest x. The value axes always show their whole
     * range, so yValue is centred already.
     */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // yValue and axis are ignored in this stub, unlike MPAndroidChart, where this call also
        // centres the viewport on yValue.
        moveViewToX(xValue);
    }

    /** The value axes always show their whole range, so yValue is in view already. */
    public void moveViewToY(float yValue, YAxis.AxisDependency axis) {
        // In this stub, yValue and axis are ignored and the call only redraws, unlike
        // MPAndroidChart, where moveViewToY centres the viewport on yValue.
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        notifyDataSetChanged();
    }

    protected float clampViewXMin(float x) {
        float max = mXAxis.getAxisMaximum() - getVisibleXRange();
        return Math.max(mXAxis.getAxisMinimum(), Math.min(x, max));
    }
}
