package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

import timber.log.Timber

class SeriesViewModel (val getSeasonsAndCurrentSeasonEpisodesUseCase: GetSeasonsAndCurrentSeasonEpisodesUseCase,
                       val getEpisodeByIdUseCase: GetEpisodeByIdUseCase): BaseViewModel() {

    val seasonsAndCurrentSeasonEpisodesEvent = MutableLiveData<Pair<List<Season>, List<Episode>>>()

    val playEpisodeEvent = SingleLiveEvent<PlaybackableItem>()

    /**
     * The episode being played; set by loadEpisodesData before its seasons are posted.
     */
    lateinit var episode: Episode

    /**
     * Loads the serial's seasons with the episodes of the episode's season and posts them.
     */
    fun loadEpisodesData(episode: Episode) {
        this.episode = episode
        getSeasonsAndCurrentSeasonEpisodesUseCase(episode.serialId, episode.seasonId)
            .subscribe(SeasonsAndEpisodesPoster(this), Timber::e)
            .addTo(disposables)
    }

    /**
     * Fetches the product as an EPISODE, as a playable item, and delivers the result on
     * the main thread. The subscription is added to disposables so it ends with this view model.
     */
    fun playEpisode(episodeId: Int) {
        getEpisodeByIdUseCase.repo.getProduct(episodeId, IxdaDorItem.Type.EPISODE)
            .map { it as PlaybackableItem }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ playEpisodeEvent.setValue(it) }, Timber::e)
            .addTo(disposables)
    }

}
