/*
 * Callbacks for the start, each position change and the end of a seek.
 */
package pl.draribex.ixdador.ui

interface OnSeekPositionListener {
    fun onStartSeeking()
    fun onStopSeeking()
    fun onMoveSeeking(position: Long)
}
