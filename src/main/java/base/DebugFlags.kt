package base

/**
 * Marker of an MVP view: what a presenter's attachView takes.
 */
interface DebugFlags
