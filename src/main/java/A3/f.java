package A3;

import java.nio.ByteBuffer;

/**
 * A table of a flatbuffer: l is the buffer, i_2 the table's position, j the start and k the size of
 * its vtable. a(slot) gives the offset of a field, or 0 when the field is absent.
 */
public class f {
    public Object l;
    public int i_2;
    public int j;
    public int k;

    public final int a(int vtableOffset) {
        return vtableOffset < this.k ? ((ByteBuffer) this.l).getShort(this.j + vtableOffset) : 0;
    }
}
