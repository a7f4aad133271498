/*
 * Abstracts committed rich content: content and link URIs, clip description, the underlying object
 * and permission requests.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentAccess {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getWrapped();

    void requestPermission();
}
