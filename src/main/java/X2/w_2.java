package X2;

import android.widget.EditText;

/**
 * Name under which ButtonClickListener mode 6 reaches a text field's password toggle. No screen
 * of the app builds that mode; the name is kept so the listener compiles.
 */
public class w_2 {
    public EditText f;

    public void q() {
    }
}
