// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart lying on its side: x runs from top to bottom (labels on the left for BOTTOM, on the
 * right for TOP), values from left to right; the left value axis is written above the bars, the
 * right one below. Dragging up and down scrolls the x window.
 */
public class HorizontalBarChart extends BarChart {

    /** Where the bars are drawn, from the last layout of onDraw. */
    private final RectF mContent = new RectF();
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastTouchY;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float xToPixel(float x) {
        return mContent.top + (x - mViewXMin) / getVisibleXRange() * mContent.height();
    }

    private float yToPixel(float y) {
        return mContent.left + (y - mAxisLeft.getAxisMinimum()) / mAxisLeft.getAxisRange() * mContent.width();
    }

    private static String label(AxisBase axis, float value, ValueFormatter fallback) {
        ValueFormatter formatter = axis.getValueFormatter() == null ? fallback : axis.getValueFormatter();
        return formatter.getAxisLabel(value, axis);
    }

    /** Axis positions from the first multiple of the step at or above the minimum. */
    private static List<Float> positions(float min, float max, float step) {
        List<Float> out = new ArrayList<>();
        if (step <= 0f) return out;
        for (double p = Math.ceil(min / step) * step; p <= max + step * 1e-4; p += step) {
            out.add((float) p);
        }
        return out;
    }

    /** A value-axis step of 1, 2 or 5 times a power of ten, giving about five labels. */
    private static float valueStep(AxisBase axis) {
        // The step comes only from the range and the granularity, aiming at about five labels.
        // This stub has no label count setting like MPAndroidChart's setLabelCount.
        double raw = axis.getAxisRange() / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude >= 5 ? 5 * magnitude : raw / magnitude >= 2 ? 2 * magnitude : magnitude;
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        return (float) step;
    }

    private static final ValueFormatter PLAIN = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            // Axis steps add up in floats: 8 x 0.2 is written 1.6, not 1.6000001.
            float rounded = Math.round(value * 1000f) / 1000f;
            return rounded == (long) rounded ? String.valueOf((long) rounded) : String.valueOf(rounded);
        }
    };

    @Override
    protected void drawChart(Canvas canvas) {
        float gap = Utils.convertDpToPixel(6f);
        // Every position but TOP puts the x labels on the left, outside the bars. MPAndroidChart
        // draws labels on both sides for BOTH_SIDED, and inside the content for the INSIDE
        // positions.
        boolean labelsLeft = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float xStep = mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 1f;
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? xStep / 2f : 0f;

        mTextPaint.setTextSize(mXAxis.getTextSize());
        float labelWidth = 0f;
        List<Float> xPositions = positions(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), xStep);
        if (mXAxis.isEnabled()) {
            for (float p : xPositions) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(label(mXAxis, p, PLAIN)));
            }
        }
        float valueSpace = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            mTextPaint.setTextSize(set.getValueTextSize());
            for (BarEntry e : set.getValues()) {
                valueSpace = Math.max(valueSpace, mTextPaint.measureText(set.getValueFormatter().getBarLabel(e)));
            }
        }
        float left = getPaddingLeft() + gap + (labelsLeft && labelWidth > 0f ? labelWidth + gap : 0f);
        float right = getWidth() - getPaddingRight() - gap - valueSpace - gap - (!labelsLeft ? labelWidth + gap : 0f);
        float top = getPaddingTop() + gap + (mAxisLeft.isEnabled() ? mAxisLeft.getTextSize() + gap : 0f);
        float bottom = getHeight() - getPaddingBottom() - legendHeight() - gap
                - (mAxisRight.isEnabled() ? mAxisRight.getTextSize() + gap : 0f);
        mContent.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));

        drawValueAxis(canvas, mAxisLeft, mContent.top - gap);
        drawValueAxis(canvas, mAxisRight, mContent.bottom + gap + mAxisRight.getTextSize());

        canvas.save();
        canvas.clipRect(mContent.left, mContent.top, getWidth(), mContent.bottom);
        float barWidth = mData.getBarWidth();
        float zero = yToPixel(0f);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float barTop = xToPixel(e.getX() - barWidth / 2f);
                float barBottom = xToPixel(e.getX() + barWidth / 2f);
                if (barBottom < mContent.top || barTop > mContent.bottom) continue;
                float end = yToPixel(e.getY());
                mShapePaint.setStyle(Paint.Style.FILL);
                mShapePaint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(zero, end), barTop, Math.max(zero, end), barBottom, mShapePaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(set.getValueTextSize());
                    String text = set.getValueFormatter().getBarLabel(e);
                    boolean outside = isDrawValueAboveBarEnabled();
                    mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    // Value labels are always placed from the larger of zero and the bar end, so a
                    // negative bar's value is written at the zero line. MPAndroidChart places it
                    // beyond the negative end instead.
                    float tx = outside ? Math.max(zero, end) + gap / 2f : Math.max(zero, end) - gap / 2f;
                    float ty = (barTop + barBottom) / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
                    canvas.drawText(text, tx, ty, mTextPaint);
                }
            }
        }
        canvas.restore();

        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setTextAlign(labelsLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float lx = labelsLeft ? mContent.left - gap : getWidth() - getPaddingRight() - gap - labelWidth;
            for (float p : xPositions) {
                float py = xToPixel(p + shift);
                if (py < mContent.top - 1f || py > mContent.bottom + 1f) continue;
                canvas.drawText(label(mXAxis, p, PLAIN), lx, py - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
            }
            mGridPaint.setColor(Color.GRAY);
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mGridPaint);
        }

        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (BarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
        drawLegend(canvas, labels, colors, getHeight() - getPaddingBottom());
    }

    /** Writes the value labels of one value axis on the line at baseline, with light grid lines. */
    private void drawValueAxis(Canvas canvas, YAxis axis, float baseline) {
        if (!axis.isEnabled()) return;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
        for (float p : positions(axis.getAxisMinimum(), axis.getAxisMaximum(), valueStep(axis))) {
            float px = yToPixel(p);
            canvas.drawLine(px, mContent.top, px, mContent.bottom, mGridPaint);
            canvas.drawText(label(axis, p, PLAIN), px, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only vertical dragging is handled here; every other action is consumed. MPAndroidChart's
        // chart also zooms on pinch and highlights tapped bars.
        if (mData == null || !isDragEnabled() || mContent.height() <= 0f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging the bars down shows lower x values.
                float dy = event.getY() - mLastTouchY;
                mLastTouchY = event.getY();
                moveViewToX(mViewXMin - dy / mContent.height() * getVisibleXRange());
                return true;
            default:
                return true;
        }
    }
}
