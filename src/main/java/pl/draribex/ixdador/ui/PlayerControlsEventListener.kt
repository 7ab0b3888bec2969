/*
 * Callbacks for close, next-item, pause and seek events, plus player state changes.
 */
package pl.draribex.ixdador.ui

import com.ixdador.player.lib.Player

interface PlayerControlsEventListener {
    fun onClosePlayerClick()
    fun onNextItemClick(isManual: Boolean)
    fun onPauseEvent()
    fun onSeekEvent()
    fun onPlaybackChanged(state: Player.State)
}
