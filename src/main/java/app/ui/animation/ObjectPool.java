/*
 * Keeps up to capacity ready tasks in a list, filled completely when the pool is built. get hands
 * out the last one, refilling from the template when empty; recycle puts one back unless the pool
 * is full. All access is synchronized on the pool.
 */
package app.ui.animation;

import java.util.ArrayList;

/**
 * A pool of reusable tasks. get() hands out a pooled object, or refills the pool from the template
 * (refillFraction of its capacity) when it is empty; recycle() puts one back.
 */
public final class ObjectPool {
    public final int capacity;
    public final AnimationTask template;
    public final ArrayList<AnimationTask> objects = new ArrayList<>();
    public float refillFraction = 1.0f;

    private ObjectPool(int capacity, AnimationTask template) {
        this.capacity = capacity;
        this.template = template;
        refill(1.0f);
    }

    public static synchronized ObjectPool create(int capacity, AnimationTask template) {
        return new ObjectPool(capacity, template);
    }

    private void refill(float fraction) {
        // At least one object per refill: capacity 10 and fraction 0.5 give 5, and capacity 3 and
        // fraction 0.1 give max(1, 0) = 1.
        int count = Math.max(1, (int) (capacity * fraction));
        for (int i = 0; i < count && objects.size() < capacity; i++) {
            objects.add(template.newInstance());
        }
    }

    public synchronized AnimationTask get() {
        if (objects.isEmpty()) {
            refill(refillFraction);
        }
        // Last in, first out. With capacity 0 nothing is ever added, so this throws
        // IndexOutOfBoundsException.
        return objects.remove(objects.size() - 1);
    }

    public synchronized void recycle(AnimationTask task) {
        // A task recycled into a full pool is dropped. There is no duplicate check, so each task
        // must be recycled only once.
        if (objects.size() < capacity) {
            objects.add(task);
        }
    }
}
