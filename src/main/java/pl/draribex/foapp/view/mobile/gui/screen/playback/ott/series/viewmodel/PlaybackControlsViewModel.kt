package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class PlaybackControlsViewModel : BaseViewModel() {

    /**
     * Carries no payload; observers react only to the fact that the event fired.
     */
    val showSeasonsEpisodesOverlay = SingleLiveEvent<Void>()

    val playPlaybackEvent = SingleLiveEvent<Void>()
}
