/*
 * Sets a TextView's text only when it really changes, which avoids resetting the cursor and firing
 * text watchers for equal text.
 */
package app.view.binding;

import android.text.Spanned;
import android.widget.TextView;

/**
 * The data-binding adapter for android:text: sets the text only when it differs from the shown one.
 */
public final class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    public static void setText(final TextView view, final CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text compares with equals, so changed spans are still applied. Plain text
        // compares by characters: a String "abc" against a shown Editable "abc" is skipped.
        if (text instanceof Spanned ? text.equals(oldText) : text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
