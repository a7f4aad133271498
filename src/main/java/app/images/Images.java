package app.images;

import android.content.Context;

import coil.Coil;

/** The app-wide Coil image loader. */
public final class Images {
    private Images() {
    }

    public static ImageLoader loader(Context context) {
        return new ImageLoader(Coil.imageLoader(context));
    }
}
