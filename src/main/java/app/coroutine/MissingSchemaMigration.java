/*
 * A Room migration step whose migrate always throws; the message names the versions taken from the
 * base Migration fields.
 */
package app.coroutine;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The migration from schema version startVersion to endVersion; index is its place in the chain.
 */
public final class MissingSchemaMigration extends Migration {
    public final int index;

    /**
     * fromVersion and toVersion become startVersion and endVersion, which the error message reads.
     */
    public MissingSchemaMigration(int fromVersion, int toVersion, int index) {
        super(fromVersion, toVersion);
        this.index = index;
    }

    /**
     * The schemas of versions 1 to 6 are not in the code, so no step of the chain can say how to
     * carry their rows over: an upgrade from one of them stops here instead of guessing.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // For a step from 3 to 4 the message reads "No migration from schema version 3 to 4: the
        // schema of version 3 is not in the code". The exception reaches whoever opens the
        // database, so the upgrade does not complete.
        throw new IllegalStateException("No migration from schema version " + startVersion + " to " + endVersion
                + ": the schema of version " + startVersion + " is not in the code");
    }
}
