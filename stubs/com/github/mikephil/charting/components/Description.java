// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project from the calls the app makes; not the library.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's lower right corner; nothing is drawn while the text is empty. */
public class Description extends ComponentBase {

    /**
     * Starts empty at 10 dp; MPAndroidChart's description starts as "Description Label" at 8 dp.
     */
    private String mText = "";

    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    public String getText() {
        return mText;
    }
}
