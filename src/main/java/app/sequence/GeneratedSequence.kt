package app.sequence

/** A generated sequence: holder carries the first value, nextFunction gives each following one. */
class GeneratedSequence<T : Any>(val holder: Any?, val nextFunction: (T) -> T?)
