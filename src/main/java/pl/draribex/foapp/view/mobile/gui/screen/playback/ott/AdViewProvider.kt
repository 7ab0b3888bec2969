/*
 * Gives the ad library the playback fragment's adFrameLayout, read again on every access, so it
 * always follows that frame and is null whenever the frame is.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.widget.FrameLayout
import pl.draribex.ixdador.freewheel.AdContainerProvider

/**
 * Ads play in the fragment's ad frame, while its view exists.
 */
class AdViewProvider(private val fragment: OttPlaybackFragment) : AdContainerProvider {
    override val adContainer: FrameLayout?
        get() = fragment.adFrameLayout
}
