package fragment;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The name under which the add- and edit-category screens register their image picker: the
 * GetContent contract (input a MIME type such as "image/*", result the picked Uri). The kind is
 * the one the screens pass, 1.
 */
public final class ResultContract extends ActivityResultContracts.GetContent {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
