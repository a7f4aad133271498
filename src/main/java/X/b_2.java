package X;

import A3.f;

/** A flatbuffer table holding the list of emoji metadata items. */
public class b_2 extends f {
}
