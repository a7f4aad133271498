package app.sequence

/** The first value of a generated sequence; null makes the sequence empty. */
class InitialValue<T : Any>(val initial: T?)
