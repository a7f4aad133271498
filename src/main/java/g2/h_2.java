package g2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil column lookups under short names: r finds a column or gives -1, s throws. */
public final class h_2 {
    private h_2() {
    }

    public static int r(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int s(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
