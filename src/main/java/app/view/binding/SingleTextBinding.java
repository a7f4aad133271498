/*
 * Base for bindings whose only inherited view field is one TextView, stored once after the root
 * view goes to the base class.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;


public abstract class SingleTextBinding extends ViewBaseBinding {

    public final TextView textView;

    public SingleTextBinding(View view, TextView textView) {
        super(null, view, 0);
        this.textView = textView;
    }

}
