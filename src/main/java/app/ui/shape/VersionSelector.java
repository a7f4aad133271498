/*
 * Implementations fill and return a VersionChoice from the two versions lookup reports.
 */
package app.ui.shape;

import android.content.Context;

/** Chooses between the local and the remote version of a named module. */
public interface VersionSelector {
    VersionChoice select(Context context, String name, VersionLookup lookup);
}
