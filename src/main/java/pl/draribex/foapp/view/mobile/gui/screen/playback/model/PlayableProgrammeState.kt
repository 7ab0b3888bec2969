/*
 * Models whether a programme can play: Playable, or Error holding its cause.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

sealed class PlayableProgrammeState {
    object Playable : PlayableProgrammeState()
    data class Error(val exception: Throwable) : PlayableProgrammeState()
}
