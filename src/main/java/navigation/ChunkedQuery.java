package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** Finds the NavController of a fragment's navigation host. */
public final class ChunkedQuery {

    private ChunkedQuery() {
    }

    public static NavController findNavController(final Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
