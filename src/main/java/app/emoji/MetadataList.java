package app.emoji;

/** A flatbuffer table holding the list of emoji metadata items. */
public class MetadataList extends FlatBufferTable {
}
