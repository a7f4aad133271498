package e2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission check (ContextCompat: below API 33 POST_NOTIFICATIONS follows whether notifications are enabled). */
public final class a_2 {

    private a_2() {
    }

    public static int l(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
