package app.view;

import androidx.core.view.ContentInfoCompat;

/** Content offered to a view (a ContentInfoCompat). */
public final class ContentInfo {
    public final ContentInfoCompat compat;

    public ContentInfo(ContentInfoCompat compat) {
        this.compat = compat;
    }
}
