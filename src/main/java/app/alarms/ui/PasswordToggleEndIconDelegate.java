/*
 * Gives ButtonClickListener's mode 6 an editText field, null until assigned, and a
 * refreshIconState whose empty body changes nothing.
 */
package app.alarms.ui;

import android.widget.EditText;

/**
 * Material's password toggle end icon of a text field, as ButtonClickListener mode 6 reaches it
 * (Material keeps its own class package-private). No screen of the app builds that mode.
 */
public class PasswordToggleEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
