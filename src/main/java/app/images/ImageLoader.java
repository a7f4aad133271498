package app.images;

import coil.request.ImageRequest;

/** Hands image requests to a Coil ImageLoader. */
public final class ImageLoader {
    public final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public void enqueue(ImageRequest request) {
        this.loader.enqueue(request);
    }
}
