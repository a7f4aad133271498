// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.components;

/** The axis along which the entries are placed (for a horizontal bar chart: the vertical one). */
public class XAxis extends AxisBase {

    /** Where the labels go; for a horizontal bar chart BOTTOM means the left side, TOP the right. */
    public enum XAxisPosition {
        /**
         * The charts in this stub tell only TOP apart from the other positions.
         */
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
