package W;

import androidx.emoji2.text.EmojiCompat;

/** The process-wide EmojiCompat instance. */
public final class j {
    private j() {
    }

    public static EmojiCompat a() {
        return EmojiCompat.get();
    }
}
