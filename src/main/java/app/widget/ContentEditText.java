package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An AppCompatEditText that receives content committed by the keyboard. */
public class ContentEditText extends AppCompatEditText {
    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
