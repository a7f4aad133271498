/*
 * Gives ButtonClickListener's mode 5 a call to make. Its body is empty, so nothing opens or
 * closes.
 */
package app.alarms.ui;

/**
 * Material's dropdown end icon of a text field, as ButtonClickListener mode 5 reaches it (Material
 * keeps its own class package-private). No screen of the app builds that mode.
 */
public class DropdownMenuEndIconDelegate {
    public void showHideDropdown() {
    }
}
