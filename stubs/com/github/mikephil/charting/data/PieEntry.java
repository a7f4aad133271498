// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.data;

/** One pie slice: its value and the label drawn in it. */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
