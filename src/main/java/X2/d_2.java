package X2;

import android.widget.EditText;

/**
 * Name under which ButtonClickListener mode 4 reaches a text field's clear-text end icon. No
 * screen of the app builds that mode; the name is kept so the listener compiles.
 */
public class d_2 {
    public EditText i;

    public void q() {
    }
}
