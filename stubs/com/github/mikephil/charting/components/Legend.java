// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.components;

/** The row of colour boxes with the data set labels, drawn under the chart. */
public class Legend extends ComponentBase {
}
