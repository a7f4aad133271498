package viewcompat

/** A content info seen through its read side. */
class ContentInfoCompat(val compat: ContentInfoListener) {
    override fun toString(): String = compat.toString()
}
