/*
 * Turns a PointTransformer into an untyped object that the caller must cast.
 */
package app.ui.shape;

import app.ui.animation.PointTransformer;

/** Builds a component from a container. Only EdgeTreatment's merged code implements it. */
public interface ComponentFactory {
    Object create(PointTransformer container);
}
