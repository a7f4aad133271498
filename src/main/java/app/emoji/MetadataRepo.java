/*
 * Plain holder whose three fields are typed Object, so each reader must cast them.
 */
package app.emoji;

/**
 * The emoji metadata: metadataList the flatbuffer list of items, emojiCharArray the chars drawn for
 * each emoji (two per emoji), typeface the emoji typeface.
 */
public final class MetadataRepo {
    public Object metadataList;
    public Object emojiCharArray;
    public Object typeface;
}
