package app.emoji;

import java.nio.ByteBuffer;

import A3.f;
import O0.g_2;
import X.a_2;
import X.b_2;

/**
 * Data about an emoji.
 *
 * This provides access to information about a particular emoji. All emoji have
 * one or more codepoints, an id associated with them and some other types of
 * information.
 */
public final class EmojiMetadata {

    /**
     * One reader per thread, shared by every EmojiMetadata. Each reader() call moves it, so a
     * reader obtained earlier on the same thread must not be used after another reader() call.
     */
    public static final ThreadLocal readerCache = new ThreadLocal<>();

    public final g_2 metadataList;
    public final int index;

    public volatile int cachedState = 0;

    public EmojiMetadata(g_2 metadataList,
                  int index) {
        this.metadataList = metadataList;
        this.index = index;
    }

    /**
     * Returns the codepoint at the given position of this emoji's codepoint vector (field slot
     * 16), or 0 when the field is absent. The index is not range-checked here.
     */
    public final int codepointAt(int index) {
        f table = reader();
        int offset = table.a(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.l;
            int vectorOffset = offset + table.i_2;
            // Elements are 4-byte ints after a 4-byte length word. For example, index 2 reads at
            // vector start + 4 + 8.
            return buffer.getInt(index * 4 + (buffer.getInt(vectorOffset) + vectorOffset + 4));
        }
        return 0;
    }

    /**
     * Reads the vector's length word; 0 when the field is absent.
     */
    public final int codepointCount() {
        f table = reader();
        int offset = table.a(16);
        if (offset != 0) {
            int vectorOffset = offset + table.i_2;
            int vectorStart = ((ByteBuffer) table.l).getInt(vectorOffset) + vectorOffset;
            return ((ByteBuffer) table.l).getInt(vectorStart);
        }
        return 0;
    }

    /**
     * Always returns the same per-thread reader, repositioned onto this emoji's entry.
     */
    public final a_2 reader() {
        ThreadLocal readerCache = EmojiMetadata.readerCache;
        a_2 reader = (a_2) readerCache.get();
        if (reader == null) {
            reader = new a_2();
            readerCache.set(reader);
        }
        // Point the per-thread reader at this emoji's entry in the metadata list
        f table = (b_2) metadataList.a_3;
        // When slot 6 is absent, the reader keeps the position from its previous use.
        int offset = table.a(6);
        if (offset != 0) {
            int vectorOffset = offset + table.i_2;
            int vectorStart = ((ByteBuffer) table.l).getInt(vectorOffset) + vectorOffset + 4;
            // Entries are 4-byte relative offsets: the stored value is added to the entry's own
            // position.
            int entryOffset = index * 4 + vectorStart;
            int position = ((ByteBuffer) table.l).getInt(entryOffset) + entryOffset;
            ByteBuffer buffer = (ByteBuffer) table.l;
            reader.l = buffer;
            if (buffer != null) {
                reader.i_2 = position;
                int vtableStart = reader.j = position - buffer.getInt(position);
                reader.k = ((ByteBuffer) reader.l).getShort(vtableStart);
            } else {
                reader.i_2 = 0;
                reader.j = 0;
                reader.k = 0;
            }
        }
        return reader;
    }


    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder();
        p.append(super.toString());
        p.append(", id:");
        f table = reader();
        int offset = table.a(4);
        // The id is printed in hex, and as 0 when the field is absent.
        p.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) table.l).getInt(offset + table.i_2) : 0));
        p.append(", codepoints:");
        int len = codepointCount();
        for (int i = 0; i < len; i++) {
            p.append(Integer.toHexString(codepointAt(i)));
            p.append(" ");
        }
        return p.toString();
    }

}
