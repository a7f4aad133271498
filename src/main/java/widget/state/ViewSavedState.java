package widget.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Utility class for views that save their state.
 */
public abstract class ViewSavedState implements Parcelable {

    /**
     * Shared marker for "no parent state"; the constructors store it as null and restore it from
     * null.
     */
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    /**
     * Leaves superState null, the same result as passing EMPTY_STATE to the checked constructor.
     */
    public ViewSavedState() {
        superState = null;
    }

    public static final Creator<ViewSavedState> CREATOR = new ViewSavedStateCreator(5);

    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // Writes null when built with EMPTY_STATE, and the Parcel constructor reads that null back
        // as EMPTY_STATE.
        destination.writeParcelable(superState, flags);
    }

    /**
     * Null is rejected; pass EMPTY_STATE when there is no parent state.
     */
    public ViewSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // the empty marker is kept as null
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public ViewSavedState(Parcel source, ClassLoader loader) {
        Parcelable parcel = source.readParcelable(loader);
        // a missing parent state reads back as the empty marker
        this.superState = parcel != null ? parcel : EMPTY_STATE;
    }


}
