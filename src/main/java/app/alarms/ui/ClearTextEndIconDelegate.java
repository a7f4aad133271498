/*
 * Gives ButtonClickListener's mode 4 a text field and a refresh call. editText starts null, and
 * refreshing does nothing.
 */
package app.alarms.ui;

import android.widget.EditText;

/**
 * Material's clear-text end icon of a text field, as ButtonClickListener mode 4 reaches it
 * (Material keeps its own class package-private). No screen of the app builds that mode.
 */
public class ClearTextEndIconDelegate {
    public EditText editText;

    /**
     * The body is empty, so a call changes no icon.
     */
    public void refreshIconState() {
    }
}
