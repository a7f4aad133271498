/*
 * Applies a view's stored minimum height when run, typically after being posted once the view is
 * attached.
 */
package quavono.products.listmaster.custom_views;

/**
 * Runnable posted by a view once it is attached. Kind 3: ExpandableCategoriesView applies its
 * minimum height, so the panel opens at least minHeight tall.
 */
public final class MinHeightRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MinHeightRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // Every kind reaches this branch, so target must be an ExpandableCategoriesView or
                // a ClassCastException is thrown.
                ExpandableCategoriesView view = (ExpandableCategoriesView) this.target;
                view.setMinHeight(view.minHeight);
                break;
        }
    }
}
