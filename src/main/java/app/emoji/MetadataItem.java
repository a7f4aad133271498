package app.emoji;

/** A flatbuffer table holding one emoji's metadata item. */
public class MetadataItem extends FlatBufferTable {
}
