/*
 * Two lookups by module name; force is passed only to the remote one.
 */
package app.ui.shape;

import android.content.Context;

/** Looks up the local and the remote version of a named module. */
public interface VersionLookup {
    int localVersion(Context context, String name);

    int remoteVersion(Context context, String name, boolean force);
}
