/*
 * A mutable result holder whose fields start at 0, so an untouched choice selects none.
 */
package app.ui.shape;

/** The versions found for a module and the one chosen: 0 none, -1 the local one, 1 the remote one. */
public class VersionChoice {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
