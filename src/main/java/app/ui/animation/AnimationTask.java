/*
 * newInstance must return a new object each call, or the pool holds one object several times.
 */
package app.ui.animation;

/** An object kept in an ObjectPool; newInstance makes a fresh one when the pool refills. */
public abstract class AnimationTask {
    public int poolId = -1;

    public abstract AnimationTask newInstance();
}
