package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.internal.ads.PlayEpisodeErrorConsumer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.domain.interactor.ixdador.language.PlaybackResultConsumer
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetEpisodeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSeasonsAndCurrentSeasonEpisodesUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchItemMapper

class SeriesViewModel (val getSeasonsAndCurrentSeasonEpisodesUseCase: GetSeasonsAndCurrentSeasonEpisodesUseCase,
                       val getEpisodeByIdUseCase: GetEpisodeByIdUseCase): BaseViewModel() {

    val seasonsAndCurrentSeasonEpisodesEvent = MutableLiveData<Pair<List<Season>, List<Episode>>>()

    val playEpisodeEvent = SingleLiveEvent<PlaybackableItem>()

    var episode: Episode? = null

    /**
     * Fetches the product as an EPISODE, maps it with SearchItemMapper and delivers the result on
     * the main thread. The subscription is added to disposables so it ends with this view model.
     */
    fun playEpisode(episodeId: Int) {
        getEpisodeByIdUseCase.repo.getProduct(episodeId, IxdaDorItem.Type.EPISODE)
            .map(SearchItemMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlaybackResultConsumer(this), PlayEpisodeErrorConsumer)
            .addTo(disposables)
    }

}
