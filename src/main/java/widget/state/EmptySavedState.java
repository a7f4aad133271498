/*
 * A ViewSavedState subclass that adds no fields or behaviour of its own.
 */
package widget.state;

/** The saved state that stands for "no parent state". */
public final class EmptySavedState extends ViewSavedState {
    public EmptySavedState() {
        super();
    }
}
