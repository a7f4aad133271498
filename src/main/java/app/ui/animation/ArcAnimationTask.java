/*
 * Runnable task that turns an amount into a point, maps it through a transformer and hands it with
 * a view to an updater, then recycles itself into a shared pool.
 */
package app.ui.animation;

import android.view.View;

public final class ArcAnimationTask extends AnimationTaskBase {
    public static final ObjectPool pool;

    static {
        // The template has null collaborators, and newInstance copies its fields into each new
        // instance.
        ObjectPool newPool = ObjectPool.create(2, new ArcAnimationTask(null, 0.0f, null, null));
        pool = newPool;
        newPool.refillFraction = 0.5f;
    }

    public ArcAnimationTask(ViewportUpdater updater, float amount, PointTransformer transformer, View view) {
        this.values = new float[2];
        this.updater = updater;
        this.amount = amount;
        this.transformer = transformer;
        this.view = view;
    }

    @Override
    public final AnimationTask newInstance() {
        return new ArcAnimationTask(this.updater, this.amount, this.transformer, this.view);
    }

    @Override
    public final void run() {
        float[] fArr = this.values;
        // Amount 3 gives the point (0, 3) before the transformer maps it.
        fArr[0] = 0.0f;
        fArr[1] = this.amount;
        this.transformer.transformPoints(fArr);
        this.updater.update(this.values, this.view);
        pool.recycle(this);
    }
}
