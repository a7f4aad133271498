package app.view;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Offers content to a view; returns what the view did not consume, or null. */
public final class ViewContent {
    private ViewContent() {
    }

    public static ContentInfo performReceive(View view, ContentInfo contentInfo) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, contentInfo.compat);
        return remaining == null ? null : new ContentInfo(remaining);
    }
}
