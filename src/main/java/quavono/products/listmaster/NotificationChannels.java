/*
 * Creates one notification channel per createChannel call through NotificationManagerCompat. kind
 * is stored but not read here. Each channel always vibrates with the given pattern and uses
 * notification audio attributes when a sound is set. Below Android 8.0 the compat call creates
 * nothing.
 */
package quavono.products.listmaster;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/** Creates the app's notification channels (kind 3: the channels of the application). */
public final class NotificationChannels {
    public final int kind;
    public final Context context;

    public NotificationChannels(final int kind, final Context context) {
        this.kind = kind;
        this.context = context;
    }

    /** Vibration is on with the given pattern; a null sound leaves the channel silent. */
    public final void createChannel(final String id, final String name, final int importance, final String description,
            final long[] vibrationPattern, final Uri sound) {
        // Built every call but passed to setSound only when sound is non-null.
        final AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        final NotificationChannelCompat channel = new NotificationChannelCompat.Builder(id, importance)
                .setName(name)
                .setDescription(description)
                .setVibrationEnabled(true)
                .setVibrationPattern(vibrationPattern)
                .setSound(sound, sound == null ? null : attributes)
                .build();
        // For an id that already exists, the platform keeps the channel's sound and vibration
        // settings; changing them needs a new channel id.
        NotificationManagerCompat.from(context).createNotificationChannel(channel);
    }
}
