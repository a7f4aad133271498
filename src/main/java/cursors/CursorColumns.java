package cursors;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil column lookups under the name QueryCallable and TaskListDao use. */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
