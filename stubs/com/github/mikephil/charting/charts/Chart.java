// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A view that draws its data in onDraw. After the data or its entries change, call
 * notifyDataSetChanged and then invalidate.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    /**
     * The no-data text also shows when the data holds zero entries; MPAndroidChart's Chart shows
     * it only while the data is null.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data and recomputes what is drawn from it. */
    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Recomputes ranges and angles after the data changed. */
    public abstract void notifyDataSetChanged();

    /** Draws the chart from data that holds at least one entry. */
    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(mDescription.getTextSize());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - Utils.convertDpToPixel(4f),
                    getHeight() - getPaddingBottom() - Utils.convertDpToPixel(4f), mTextPaint);
        }
    }

    /** Height the legend takes at the bottom, 0 when it is not drawn. */
    protected float legendHeight() {
        return mLegend.isEnabled() ? mLegend.getTextSize() + Utils.convertDpToPixel(10f) : 0f;
    }

    /** Draws one colour box and label per entry, left to right, in a row whose bottom is bottom. */
    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, float bottom) {
        if (!mLegend.isEnabled()) return;
        float box = mLegend.getTextSize();
        float gap = Utils.convertDpToPixel(6f);
        float x = getPaddingLeft() + gap;
        float y = bottom - Utils.convertDpToPixel(5f);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            mShapePaint.setStyle(Paint.Style.FILL);
            mShapePaint.setColor(colors.get(i));
            canvas.drawRect(x, y - box, x + box, y, mShapePaint);
            x += box + gap / 2f;
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x, y - Utils.convertDpToPixel(1f), mTextPaint);
            x += mTextPaint.measureText(label) + gap * 2f;
        }
    }
}
