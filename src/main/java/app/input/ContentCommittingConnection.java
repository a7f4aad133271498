/*
 * Wraps an InputConnection so that rich content committed by the keyboard is first offered to a
 * ListenerAdapter. The wrapped connection sees the commit only when the handler returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import app.compat2.CompatWrapper;
import app.listeners.ListenerAdapter;

public final class ContentCommittingConnection extends InputConnectionWrapper {
    public final ListenerAdapter handler;

    public ContentCommittingConnection(InputConnection inputConnection, ListenerAdapter listenerAdapter) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot swap the target
        // connection later.
        super(inputConnection, false);
        this.handler = listenerAdapter;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        CompatWrapper compatWrapper;
        // On API 25 and above, a non-null platform info is wrapped for the handler. Otherwise the
        // handler receives null but still gets the flags and bundle.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            compatWrapper = new CompatWrapper(17, new InputContentInfoWrapper(inputContentInfo));
        } else {
            compatWrapper = null;
        }
        if (this.handler.onCommitContent(compatWrapper, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
