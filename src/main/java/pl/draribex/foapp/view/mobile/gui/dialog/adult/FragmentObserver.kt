/*
 * Reacts to LiveData values for one of two fragments, chosen by classId. With id 0 it casts the
 * value to an adult-content action and handles it the way the dialog does: ACCEPT calls the
 * dialog's callback and dismisses it, while DISMISS only dismisses it. With any other id it treats
 * the target as OttPlaybackFragment. For non-null playback data it attaches an ad context when an
 * ad manager exists, fills the player controls from the playable item, and then hands the data to
 * the OTT view model. A target or value of the wrong type fails with ClassCastException at the
 * casts.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.adult

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel.AdultContentActionType
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.AdViewProvider
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import pl.draribex.ixdador.freewheel.adcontext.newLifecycleAwareContext
import tv.freewheel.ad.AdContext
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager

/**
 * Observer shared by two screens: id 0 handles adult content dialog actions,
 * any other id handles playback data of the OTT playback screen.
 */
internal class FragmentObserver(
    private val target: Fragment,
    private val classId: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.classId) {
            0 -> {
                val targetAdultContentDialogFragment: AdultContentDialogFragment = this.target as AdultContentDialogFragment
                val valueAdultContentActionType: AdultContentActionType = value as AdultContentActionType
                when (valueAdultContentActionType) {
                    AdultContentActionType.ACCEPT -> {
                        targetAdultContentDialogFragment.callback.onAccepted()
                        targetAdultContentDialogFragment.dismiss()
                    }
                    AdultContentActionType.DISMISS -> targetAdultContentDialogFragment.dismiss()
                    else -> {}
                }
                return
            }
            else -> {
                val targetOttPlaybackFragment: OttPlaybackFragment = this.target as OttPlaybackFragment
                // A null value skips all the work below and leaves the controls as they were.
                val valuePlaybackData: PlaybackData? = value as PlaybackData?
                if (valuePlaybackData != null) {
                    val freewheel: IAdManager? = targetOttPlaybackFragment.playbackViewModel.freewheelManager
                    // Ad setup runs only when the playback view model has an ad manager; without
                    // one, the controls are still filled and the data is still loaded.
                    if (freewheel != null) {
                        // The context is tied to the view lifecycle, and adFrameLayout becomes the
                        // base view for temporal ad slots.
                        val freewheelContext: IAdContext = freewheel.newLifecycleAwareContext(targetOttPlaybackFragment.requireActivity(), targetOttPlaybackFragment.viewLifecycleOwner.lifecycle)
                        (freewheelContext as AdContext).setTemporalSlotBase(targetOttPlaybackFragment.binding.adFrameLayout)
                        targetOttPlaybackFragment.ottViewModel.fwContext = freewheelContext
                        targetOttPlaybackFragment.ottViewModel.adViewProvider = AdViewProvider(targetOttPlaybackFragment)
                    }
                    targetOttPlaybackFragment.binding.controls.title = targetOttPlaybackFragment.ottViewModel.setupTitle(valuePlaybackData.item)
                    targetOttPlaybackFragment.binding.controls.isLive = valuePlaybackData.videoType == VideoType.LIVE
                    // Programme times become epoch milliseconds, so since = 1,700,000,000 s gives
                    // 1,700,000,000,000 ms; items that are not a Programme, or have no time set,
                    // get -1.
                    targetOttPlaybackFragment.binding.controls.liveProgrammeStartMs = (valuePlaybackData.item as? Programme)?.since?.toEpochSecond()?.times(1000) ?: -1L
                    targetOttPlaybackFragment.binding.controls.liveProgrammeEndMs = (valuePlaybackData.item as? Programme)?.till?.toEpochSecond()?.times(1000) ?: -1L
                    // This is empty unless the item is an Episode with an episode number, which is
                    // formatted through the episode_number string.
                    targetOttPlaybackFragment.binding.controls.episodeNumberTitle = (valuePlaybackData.item as? Episode)?.episodeNumber?.let { ResProvider.getString(R.string.episode_number, it) } ?: ""
                    // For an Episode with no next episode the handler is set to null; for any
                    // other item it is not touched and keeps its earlier value.
                    if (valuePlaybackData.item is Episode) {
                        targetOttPlaybackFragment.seriesViewModel.loadEpisodesData(valuePlaybackData.item as Episode)
                        targetOttPlaybackFragment.binding.controls.nextEpisodeButtonOnClickHandler = (valuePlaybackData.item as Episode).nextEpisode?.let { nextEpisode: Episode -> { targetOttPlaybackFragment.play(nextEpisode) } }
                    }
                    // A listener is set on every emission, and each new one replaces the one
                    // before.
                    targetOttPlaybackFragment.binding.watchWithoutAds.setOnClickListener { targetOttPlaybackFragment.ottViewModel.disableTransmittingAds() }
                    // Loading comes last, after the ad context and the controls have been set up.
                    targetOttPlaybackFragment.ottViewModel.loadPlaybackData(valuePlaybackData)
                }
                return
            }
        }
    }
}
