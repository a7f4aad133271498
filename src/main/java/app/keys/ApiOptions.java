package app.keys;

/** The options a keyed API was requested with. */
public interface ApiOptions {
}
