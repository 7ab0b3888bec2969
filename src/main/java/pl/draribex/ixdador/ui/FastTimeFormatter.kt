package pl.draribex.ixdador.ui

/**
 * Similar to android.text.format.DateUtils#formatElapsedTime(long)
 */
object FastTimeFormatter {
    /**
     * One shared builder is reused across calls, so format is not safe for concurrent use from
     * several threads.
     */
    private val fastFormatTimeBuilder = StringBuilder()

    /**
     * Method formats duration in milliseconds
     *
     * milliseconds -   3661000 ms
     * formatted    -   1:01:01
     *
     * @param timeMs    time to be formatted
     * @return formatted text, empty for negative time
     */
    internal fun format(timeMs: Long): String {
        // The builder is cleared first so text from the previous call never leaks into this
        // result.
        fastFormatTimeBuilder.setLength(0)
        if (timeMs < 0) return ""
        // Sub-second milliseconds are truncated, so 59999 ms formats as 0:59.
        val totalSeconds = timeMs / 1000
        val seconds: Long = totalSeconds % 60
        val minutes: Long = (totalSeconds / 60) % 60
        // Hours are not wrapped, so 90000000 ms gives 25:00:00.
        val hours: Long = totalSeconds / 3600
        if (hours > 0) {
            fastFormatTimeBuilder.append(hours)
            fastFormatTimeBuilder.append(':')
            // Minutes are zero-padded only after an hour field, giving 1:05:09 but 5:09.
            if (minutes < 10) {
                fastFormatTimeBuilder.append('0')
            }
        }
        fastFormatTimeBuilder.append(minutes)
        fastFormatTimeBuilder.append(':')
        if (seconds < 10) {
            fastFormatTimeBuilder.append('0')
        }
        fastFormatTimeBuilder.append(seconds)
        return fastFormatTimeBuilder.toString()
    }
}
