/*
 * Gives ButtonClickListener's default mode a selector toggle to call. Its body is empty, so
 * nothing toggles.
 */
package app.alarms.ui;

/**
 * Material's date picker calendar, whose day/year selector ButtonClickListener's default mode
 * toggles (Material keeps that method package-private). No screen of the app builds that mode.
 */
public class MaterialCalendar {
    public void toggleVisibleSelector() {
    }
}
