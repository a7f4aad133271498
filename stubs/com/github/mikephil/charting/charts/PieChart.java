// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie of the entries of one data set, slices in entry order clockwise from the rotation angle
 * (270 = twelve o'clock), with an optional hole that shows the centre text.
 */
public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private float mRotationAngle = 270f;
    private int mHoleColor = Color.WHITE;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = Utils.convertDpToPixel(13f);
    /** Sweep of each slice, in degrees. */
    private float[] mDrawAngles = new float[0];
    /** End angle of each slice, measured from the first slice's start. */
    private float[] mAbsoluteAngles = new float[0];
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        PieDataSet set = mData.getDataSet();
        int count = set.getEntryCount();
        float sum = mData.getYValueSum();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            // A zero sum gives every slice a zero sweep here. MPAndroidChart divides by the sum as
            // it is, with no zero check, and scales to its maximum angle, which is 360 by default.
            mDrawAngles[i] = sum == 0f ? 0f : value / Math.abs(sum) * 360f;
            total += mDrawAngles[i];
            mAbsoluteAngles[i] = total;
        }
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = Utils.convertDpToPixel(size);
    }

    /** When true, slices show their share of the total in percent instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight()) / 2f;
    }

    /** Radius of the pie in pixels. */
    public float getRadius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight();
        return Math.max(0f, Math.min(w, h) / 2f - Utils.convertDpToPixel(8f));
    }

    /** Distance of a touch point from the pie's centre, in pixels. */
    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - centerX(), y - centerY());
    }

    /** Angle of a touch point around the centre, clockwise from three o'clock, 0 to 360. */
    public float getAngleForPoint(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        return angle < 0f ? angle + 360f : angle;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float cx = centerX();
        float cy = centerY();
        float radius = getRadius();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mShapePaint.setStyle(Paint.Style.FILL);
        float start = mRotationAngle;
        for (int i = 0; i < mDrawAngles.length; i++) {
            if (mDrawAngles[i] > 0f) {
                mShapePaint.setColor(set.getColor(i));
                canvas.drawArc(mCircleBox, start, mDrawAngles[i], true, mShapePaint);
            }
            start += mDrawAngles[i];
        }
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        // Only the hole is drawn. MPAndroidChart also draws a half-transparent circle around the
        // hole by default, at 55% of the radius.
        if (mDrawHole) {
            mShapePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mShapePaint);
        }
        // Without a hole, the value labels sit at half the radius; MPAndroidChart places them at
        // 64% of it.
        drawValues(canvas, set, cx, cy, holeRadius + (radius - holeRadius) / 2f);
        // The centre text is drawn only while the hole is enabled. MPAndroidChart draws it without
        // a hole too, as long as centre text is enabled.
        if (mDrawHole && mCenterText.length() > 0) {
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(mCenterTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // The centre text is drawn as one line of plain text. MPAndroidChart lays it out with
            // a StaticLayout, so it wraps and keeps styling spans.
            canvas.drawText(mCenterText.toString(), cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
        drawLegend(canvas, labels, colors, getHeight() - getPaddingBottom());
    }

    /** Writes each slice's value, with its label below it, halfway along the slice's ring. */
    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float labelRadius) {
        float sum = mData.getYValueSum();
        ValueFormatter formatter = set.getValueFormatter();
        float start = mRotationAngle;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i];
            if (sweep > 0f) {
                PieEntry entry = set.getEntryForIndex(i);
                double middle = Math.toRadians(start + sweep / 2f);
                float x = cx + (float) (labelRadius * Math.cos(middle));
                float y = cy + (float) (labelRadius * Math.sin(middle));
                float value = mUsePercentValues && sum != 0f ? entry.getValue() / sum * 100f : entry.getValue();
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(set.getValueTextSize());
                    canvas.drawText(formatter.getPieLabel(value, entry), x, y, mTextPaint);
                }
                if (entry.getLabel() != null) {
                    mTextPaint.setColor(mEntryLabelColor);
                    mTextPaint.setTextSize(mEntryLabelTextSize);
                    canvas.drawText(entry.getLabel(), x, y + mEntryLabelTextSize * 1.1f, mTextPaint);
                }
            }
            start += sweep;
        }
    }
}
