/*
 * Holds the one navigation argument the archived tick-list screen needs, the list id, and rebuilds
 * it from the destination's Bundle. Value equality on the id lets two argument objects for the
 * same list compare equal.
 */
package app.archived;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ArchivedFragmentTickListArgs implements NavArgs {

    public final int listId;

    public ArchivedFragmentTickListArgs(int listId) {
        this.listId = listId;
    }

    public static final ArchivedFragmentTickListArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so values in the Bundle resolve against this
        // app's classes.
        bundle.setClassLoader(ArchivedFragmentTickListArgs.class.getClassLoader());
        // A missing key fails fast, because the argument has no default. A stored id of 0 is still
        // accepted.
        if (!bundle.containsKey("list_id")) {
            throw new IllegalArgumentException("Required argument \"list_id\" is missing and does not have an android:defaultValue");
        } else {
            return new ArchivedFragmentTickListArgs(bundle.getInt("list_id"));
        }
    }

    @Override
    public final String toString() {
        return "ArchivedFragmentTickListArgs(listId=" + this.listId + ')';
    }

    @Override
    public final int hashCode() {
        // Derived from the same single field that equals compares, so equal args always hash
        // alike.
        return Integer.hashCode(this.listId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArchivedFragmentTickListArgs)) {
            return false;
        } else {
            ArchivedFragmentTickListArgs otherArgs = (ArchivedFragmentTickListArgs) other;
            return this.listId == otherArgs.listId;
        }
    }
}
