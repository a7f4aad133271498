/*
 * Implementations map touch coordinates to a pie slice highlight.
 */
package app.highlight

/** Finds the highlight for a touch at (x, y), or null when the touch hits nothing. */
interface Highlighter {
    fun getHighlight(x: Float, y: Float): PieEntryHighlight?
}
