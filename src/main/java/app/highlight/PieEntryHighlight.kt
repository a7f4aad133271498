package app.highlight

/** A touched pie slice: its index and value, the touch point, and the data set index. */
class PieEntryHighlight(val index: Int, val value: Float, val xPx: Float, val yPx: Float, val dataSetIndex: Int)
