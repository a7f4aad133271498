/*
 * Reads one emoji's record from the flatbuffer-style metadata list of a MetadataRepo, chosen by
 * the index given at construction. reader() points a per-thread MetadataItem at that record.
 * codepointAt, codepointCount and toString each call reader() first, then read fields through the
 * item's vtable offsets. One item per thread is shared by every instance, so a value must be read
 * before another instance's reader() call on that thread moves the item.
 */
package app.emoji;

import java.nio.ByteBuffer;

/**
 * Data about an emoji.
 *
 * This provides access to information about a particular emoji. All emoji have
 * one or more codepoints, an id associated with them and some other types of
 * information.
 */
public final class EmojiMetadata {

    /**
     * Holds at most one MetadataItem per thread; it is created on the thread's first reader() call
     * and reused after that.
     */
    public static final ThreadLocal readerCache = new ThreadLocal<>();

    public final MetadataRepo repo;
    public final int index;

    public volatile int cachedState = 0;

    public EmojiMetadata(MetadataRepo repo,
                  int index) {
        this.repo = repo;
        this.index = index;
    }

    /**
     * Field 16 holds a relative offset to an int vector: a 4-byte length, then the codepoints. If
     * vectorOffset is 100 and holds 20, the data starts at 124 and index 2 reads the int at 132.
     * Returns 0 when the field is absent.
     */
    public final int codepointAt(int index) {
        FlatBufferTable table = reader();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            int vectorOffset = offset + table.position;
            return buffer.getInt(index * 4 + (buffer.getInt(vectorOffset) + vectorOffset + 4));
        }
        return 0;
    }

    /**
     * Returns the vector's length prefix, the first int at the position field 16 points to, or 0
     * when the field is absent.
     */
    public final int codepointCount() {
        FlatBufferTable table = reader();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            int vectorOffset = offset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorOffset) + vectorOffset;
            return ((ByteBuffer) table.buffer).getInt(vectorStart);
        }
        return 0;
    }

    public final MetadataItem reader() {
        ThreadLocal readerCache = EmojiMetadata.readerCache;
        MetadataItem reader = (MetadataItem) readerCache.get();
        if (reader == null) {
            reader = new MetadataItem();
            readerCache.set(reader);
        }
        // Point the per-thread reader at this emoji's entry in the metadata list
        FlatBufferTable table = (MetadataList) repo.metadataList;
        // Field 6 is a vector of relative offsets with one 4-byte slot per emoji, so index 3 uses
        // the slot 12 bytes past the length prefix. The slot's own position plus its value gives
        // the record's position.
        int offset = table.fieldOffset(6);
        if (offset != 0) {
            int vectorOffset = offset + table.position;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorOffset) + vectorOffset + 4;
            int entryOffset = index * 4 + vectorStart;
            int position = ((ByteBuffer) table.buffer).getInt(entryOffset) + entryOffset;
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            reader.buffer = buffer;
            if (buffer != null) {
                reader.position = position;
                // A record starts with a signed offset back to its vtable: position 200 holding 12
                // puts the vtable at 188, and the vtable's first short is its size.
                int vtableStart = reader.vtableStart = position - buffer.getInt(position);
                reader.vtableSize = ((ByteBuffer) reader.buffer).getShort(vtableStart);
            } else {
                reader.position = 0;
                reader.vtableStart = 0;
                reader.vtableSize = 0;
            }
        }
        return reader;
    }


    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        text.append(super.toString());
        text.append(", id:");
        FlatBufferTable table = reader();
        int offset = table.fieldOffset(4);
        // Field 4 is the id, printed in hex, or 0 when absent.
        text.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) table.buffer).getInt(offset + table.position) : 0));
        text.append(", codepoints:");
        int len = codepointCount();
        for (int i = 0; i < len; i++) {
            text.append(Integer.toHexString(codepointAt(i)));
            text.append(" ");
        }
        return text.toString();
    }

}
