/*
 * Returns an untyped value that the caller casts to the expected type.
 */
package app.ui.shape;

/** Supplies one value. Only EdgeTreatment's merged code implements it. */
public interface ValueProvider {
    Object get();
}
