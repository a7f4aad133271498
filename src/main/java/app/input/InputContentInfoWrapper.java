/*
 * Adapts a platform InputContentInfo to InputContentAccess. Each accessor forwards to the held
 * info, and getWrapped returns that same instance. Either an existing info is wrapped or a new one
 * is built from its parts.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentAccess {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Object inputContentInfo) {
        // Throws ClassCastException if inputContentInfo is not an InputContentInfo.
        this.info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final void requestPermission() {
        // Forwards to the platform object, which requests temporary access to its content URI.
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getWrapped() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    /**
     * Builds a new platform InputContentInfo from a content URI, a description and a link URI
     * instead of wrapping an existing one.
     */
    public InputContentInfoWrapper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, clipDescription, linkUri);
    }
}
