package app.keys;

/** The API a key names. */
public interface KeyedApi {
}
