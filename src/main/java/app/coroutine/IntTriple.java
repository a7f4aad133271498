package app.coroutine;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Immutable holder for three ints, each set once by the constructor.
 */
public final class IntTriple extends Migration {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        super(first, second);
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * The schemas of versions 1 to 6 are not in the code, so no step of the chain can say how to
     * carry their rows over: an upgrade from one of them stops here instead of guessing.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        throw new IllegalStateException("No migration from schema version " + first + " to " + second
                + ": the schema of version " + first + " is not in the code");
    }
}
