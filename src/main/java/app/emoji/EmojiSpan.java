/*
 * Draws one emoji in place of its text span. The glyph comes from the repo's char array and is
 * drawn in the repo's typeface. The glyph's box is sized from the emoji's metadata. getSize scales
 * the metadata width by the ratio of the paint's line height to the metadata height, and stores
 * the results in width and scale. draw uses width for the background rectangle, so it relies on
 * getSize having run first. Both methods reuse fields of the span instead of allocating on each
 * call.
 */
package app.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

import androidx.emoji2.text.EmojiCompat;

/**
 * A span which replaces text with an emoji.
 *
 *  @see EmojiMetadata
 */
public final class EmojiSpan extends ReplacementSpan {

    public final EmojiMetadata metadata;

    // Only used by draw; cached to avoid allocation
    public TextPaint workPaint;


    // Used to cache metrics
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize stores the scaled emoji width; draw reads it to size the background.
     */
    public short width = -1;
    public float scale = 1.0f;

    /**
     * @param metadata the rasterizer to use to draw the emoji.
     */
    public EmojiSpan(EmojiMetadata metadata) {
        androidx.core.util.Preconditions.checkNotNull(metadata, "rasterizer cannot be null");
        this.metadata = metadata;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end,
                           float x, int top, int y, int bottom, Paint paint) {
        // If other character styles cover this text, draw with a copy of the paint that has
        // them applied, otherwise use the passed in paint.
        boolean noExtraStyles = false;
        TextPaint textPaint = null;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            CharacterStyle[] styles = spanned.getSpans(start, end, CharacterStyle.class);
            // A style list that holds only this span counts as unstyled, so the caller's paint is
            // used as it is.
            if (styles.length == 0 || (styles.length == 1 && styles[0] == this)) {
                noExtraStyles = true;
            }
            if (!noExtraStyles) {
                TextPaint styledPaint = workPaint;
                if (styledPaint == null) {
                    styledPaint = new TextPaint();
                    workPaint = styledPaint;
                }
                // Copying first keeps the other styles' changes off the caller's paint; workPaint
                // is reused on later draws.
                styledPaint.set(paint);
                for (int i = 0; i < styles.length; i++) {
                    styles[i].updateDrawState(styledPaint);
                }
                textPaint = styledPaint;
            }
        }
        if (textPaint == null) {
            // A plain Paint gets no background, because bgColor exists only on TextPaint.
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        }
        if (textPaint != null) {
            if (textPaint.bgColor != 0) {
                float right = x + width;

                final int color = textPaint.getColor();
                final Paint.Style style = textPaint.getStyle();
                // Color and style are restored afterwards because textPaint may be the caller's
                // own paint.
                textPaint.setColor(textPaint.bgColor);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, top, right, bottom, textPaint);

                textPaint.setStyle(style);
                textPaint.setColor(color);
            }
        }

        // Called for its side effects only
        EmojiCompat.get();
        float baseline = y;
        Paint drawPaint = textPaint != null ? textPaint : paint;
        Typeface previousTypeface = drawPaint.getTypeface();
        MetadataRepo repo = metadata.repo;
        Typeface emoji = (Typeface) repo.typeface;
        drawPaint.setTypeface(emoji);
        // Each emoji takes two chars in emojiCharArray, so index 3 draws chars 6 and 7.
        int length = 2;

        canvas.drawText((char[]) repo.emojiCharArray, metadata.index * length, length, x, baseline, drawPaint);
        // Restored because drawPaint may be the caller's paint.
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end,
                             Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fmPaint = fontMetrics;
        paint.getFontMetricsInt(fmPaint);
        // Example: ascent -80 and descent 20 give a height of 100. With field 14 at 136 the scale
        // is about 0.735, and field 12 at 150 becomes a width of 110 once the short cast truncates
        // 110.3.
        int emojiHeight = Math.abs(fmPaint.descent - fmPaint.ascent);
        float desiredHeight = emojiHeight * 1f;
        FlatBufferTable heightReader = metadata.reader();
        int heightOffset = heightReader.fieldOffset(14);
        scale = desiredHeight / (heightOffset != 0 ? ((ByteBuffer) heightReader.buffer).getShort(heightOffset + heightReader.position) : (short) 0);

        FlatBufferTable unitsPerEmReader = metadata.reader();
        int unitsPerEmOffset = unitsPerEmReader.fieldOffset(14);
        if (unitsPerEmOffset != 0) {
            ((ByteBuffer) unitsPerEmReader.buffer).getShort(unitsPerEmOffset + unitsPerEmReader.position);
        }

        FlatBufferTable widthReader = metadata.reader();
        int widthOffset = widthReader.fieldOffset(12);
        width = (short) ((widthOffset != 0 ? ((ByteBuffer) widthReader.buffer).getShort(widthOffset + widthReader.position) : (short) 0) * scale);

        // fm may be null when only the width is needed. Otherwise it gets the paint's own metrics,
        // so the emoji leaves the line height unchanged.
        if (fm != null) {
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        return width;
    }
}
