package editor

/**
 * The save qualities of the remove editor. A quality is offered when the picked image's longest
 * side is over its [threshold]; [dimension] caps the longest side of the saved image (NORMAL is the
 * preview size, BEST the full size).
 */
enum class ImageQuality(val threshold: Int, val dimension: Int) {
    /**
     * A longest side of 1500 is over 0 and 1200, so NORMAL and HIGH are offered.
     */
    NORMAL(0, 1200),
    HIGH(1200, 2048),
    /**
     * Int.MAX_VALUE means no cap.
     */
    BEST(2048, Int.MAX_VALUE)
}
