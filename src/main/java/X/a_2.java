package X;

import A3.f;

/** A flatbuffer table holding one emoji's metadata item. */
public class a_2 extends f {
}
