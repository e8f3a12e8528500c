package common

/** Reported when a view has no horizontal scroll range yet, so a clip can't be computed. */
class ScrollRangeException(message: String) : IllegalStateException(message)
