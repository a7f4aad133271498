// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.components;

/** The value axis; a chart has a left one and a right one. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    /**
     * Unlike MPAndroidChart, there is no constructor without a side.
     */
    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
