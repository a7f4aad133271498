/*
 * Reads a field's offset from a table's vtable in the wrapped ByteBuffer.
 */
package app.emoji;

import java.nio.ByteBuffer;

/**
 * A table of a flatbuffer: buffer is the buffer, position the table's position, vtableStart the
 * start and vtableSize the size of its vtable. fieldOffset(slot) gives the offset of a field, or 0
 * when the field is absent.
 */
public class FlatBufferTable {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    public final int fieldOffset(int vtableOffset) {
        // buffer must be a ByteBuffer; a slot at or past vtableSize reads as 0 without touching
        // it, so vtableSize 6 and slot 6 give 0.
        return vtableOffset < this.vtableSize ? ((ByteBuffer) this.buffer).getShort(this.vtableStart + vtableOffset) : 0;
    }
}
