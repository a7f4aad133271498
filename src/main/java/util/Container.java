package util;

/** Turns chart values into pixel positions, in place. */
public interface Container {
    void transformPoints(float[] points);
}
