package app.compat2

/** A tab event; code 0 asks the host to dispatch again to its targets. */
class TabEvent(val code: Int)
