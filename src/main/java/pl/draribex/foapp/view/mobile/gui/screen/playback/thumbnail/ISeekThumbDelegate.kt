/*
 * Declares the seek-preview operations: loading a frame for a position, supplying stripe data with
 * duration and live flag, and marking seek start and stop.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview

interface ISeekThumbDelegate {

    fun loadThumbForPos(pos: Long)
    fun updateStripes(config: PlaybackPreview.StripesConfig, stripes: List<PlaybackPreview.Stripe>, duration: Long?, isLive: Boolean)
    fun startSeek()
    fun stopSeek()
}
