/*
 * Callback whose boolean result reports whether the committed content was handled.
 */
package app.material;

import android.os.Bundle;

import app.compat2.CompatWrapper;

/** Receives content committed by the keyboard (InputConnectionCompat's commit-content listener). */
public interface CommitContentListener {
    boolean onCommitContent(CompatWrapper inputContentInfo, int flags, Bundle opts);
}
