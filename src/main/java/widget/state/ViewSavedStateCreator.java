/*
 * Restores a ViewSavedState from a Parcel. It reads the parent state slot, insists that the slot
 * is empty, and returns the shared EMPTY_STATE instance rather than a new object. The one-argument
 * form delegates to the two-argument form with a null loader.
 */
package widget.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of ViewSavedState. It reads a ViewSavedState that has no parent state:
 * it gives back ViewSavedState.EMPTY_STATE.
 */
public final class ViewSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ViewSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Reads the parent state written ahead of the rest; any non-null value throws
        // IllegalStateException, so only states without a parent can be restored here.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewSavedState.EMPTY_STATE;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null, typed ViewSavedState.
        return new ViewSavedState[size];
    }
}
