package component;

import util.Container;

/** Builds a component from a container. Only EdgeTreatment's merged code implements it. */
public interface ComponentFactory {
    Object create(Container container);
}
