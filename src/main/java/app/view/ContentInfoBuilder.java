package app.view;

import android.net.Uri;
import android.os.Bundle;

/** Builds a ContentInfo from a clip, its link and extras. */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfo build();
}
