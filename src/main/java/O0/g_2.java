package O0;

/**
 * The emoji metadata: a_3 the flatbuffer list of items, b the chars drawn for each emoji (two per
 * emoji), d the emoji typeface.
 */
public final class g_2 {
    public Object a_3;
    public Object b;
    public Object d;
}
