/*
 * A mutable holder whose four fields feed ContentInfoCompat.Builder. Setters only store values, so
 * their order doesn't matter, and each build makes a new object.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** ContentInfoBuilder whose clip and source are set as fields; build uses ContentInfoCompat.Builder. */
public final class ContentInfoCompatBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public ContentInfoCompatBuilder() {
    }

    public ContentInfoCompatBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // clip must be set, since ContentInfoCompat.Builder rejects a null clip. The no-argument
        // constructor leaves clip null until the field is assigned.
        return new ContentInfoCompat.Builder(this.clip, this.source).setLinkUri(this.linkUri).setExtras(this.extras).build();
    }
}
