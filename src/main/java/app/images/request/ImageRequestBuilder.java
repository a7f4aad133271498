package app.images.request;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

/**
 * Builds a Coil ImageRequest; data is set as a field, the rest through the calls. applyDefaults
 * turns on the crossfade.
 */
public final class ImageRequestBuilder {
    public final ImageRequest.Builder builder;
    public Object data;

    public ImageRequestBuilder(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public ImageRequestBuilder target(ImageView imageView) {
        this.builder.target(imageView);
        return this;
    }

    public ImageRequestBuilder applyDefaults() {
        this.builder.crossfade(true);
        return this;
    }

    public ImageRequestBuilder placeholder(int drawableResId) {
        this.builder.placeholder(drawableResId);
        return this;
    }

    public ImageRequestBuilder error(int drawableResId) {
        this.builder.error(drawableResId);
        return this;
    }

    public ImageRequest build() {
        return this.builder.data(this.data).build();
    }
}
