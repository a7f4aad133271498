package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import widget.state.ViewSavedState;

/**
 * Parcelable creators picked by kind. Kind 5 reads a ViewSavedState that has no parent state: it
 * gives back ViewSavedState.EMPTY_STATE.
 */
public final class IndexedCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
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
        return new ViewSavedState[size];
    }
}
