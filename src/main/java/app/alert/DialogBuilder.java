package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogParams;

/**
 * AlertDialog.Builder whose title and message are written to params; show() hands them to the
 * builder. The cancel action is the "Cancel" button.
 */
public final class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder setCancelAction(DialogInterface.OnClickListener listener) {
        setNegativeButton("Cancel", listener);
        return this;
    }

    @Override
    public AlertDialog show() {
        setTitle(params.title);
        setMessage(params.message);
        return super.show();
    }
}
