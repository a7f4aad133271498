package m4;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The short names under which the archived-lists files call the navigation and Room helpers:
 * {@link #o} is NavHostFragment.findNavController, {@link #i} is CoroutinesRoom.createFlow.
 */
public final class ChunkedQuery {
    private ChunkedQuery() {
    }

    public static NavController o(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static Flow i(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable);
    }
}
