package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class PlaybackControlsViewModel : BaseViewModel() {

    /**
     * Carries no payload; observers react only to the fact that the event fired.
     */
    val showSeasonsEpisodesOverlay = SingleLiveEvent<Void>()

    /**
     * The video type and the item to play instead of the current one.
     */
    val playPlaybackEvent = SingleLiveEvent<Pair<VideoType, PlaybackableItem>>()
}
