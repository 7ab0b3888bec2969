/*
 * Drives the playback screen: it loads an item by id and type, works out a start time, and
 * publishes both which screen to show and the data to play. Both playItem overloads lead into the
 * PlaybackData one. That overload resolves the start time through getStartTime and then, on the
 * main thread, updates fragmentToShow and playbackDataLiveData in a fixed order. Every
 * subscription is added to disposables from BaseViewModel. A failed item load goes to
 * errorLiveData, while other failures on the start-time path are only logged.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import pl.draribex.foapp.apputils.livedata.DistinctUntilChangeLiveData
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData

import timber.log.Timber

import tv.freewheel.ad.interfaces.IAdManager

class PlaybackViewModel(
    context: Application,
    freewheelClient: FreewheelClient,
    private val getIxdaDorItemByIdAndTypeUseCase: GetIxdaDorItemByIdAndTypeUseCase,
    private val getPlaybackStartTimeUseCase: GetPlaybackStartTimeUseCase
): BaseViewModel(context) {

    val fragmentToShow = DistinctUntilChangeLiveData<F>()
    private val playbackDataLiveDataMutable = MutableLiveData<PlaybackData?>()
    val playbackDataLiveData: LiveData<PlaybackData?> = playbackDataLiveDataMutable
    /**
     * Null when FreeWheel is not configured; playback then runs without ads.
     */
    val freewheelManager: IAdManager? = freewheelClient.adManager

    /**
     * Current value of playbackDataLiveData; it is null before the first load and briefly while
     * the shown fragment changes.
     */
    val playbackData: PlaybackData? get() = playbackDataLiveData.value

    /**
     * Loads the item the playback was opened for and plays it; a failed load goes to errorLiveData.
     */
    fun playItem(id: Int, type: IxdaDorItem.Type) {
        getIxdaDorItemByIdAndTypeUseCase(id, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { item -> playItem(PlaybackData(item as PlaybackableItem)) },
                onError = { error -> errorLiveData.value = error }
            )
            .addTo(disposables)
    }

    /**
     * Picks the screen from the resolved start time. For example, data with startTimeMs -1, a
     * stored bookmark of 90000 and useStartTime null gives BOOKMARK_DIALOG, while a bookmark of 0
     * or a non-null useStartTime gives OTT_PLAYBACK.
     */
    fun playItem(data: PlaybackData) {
        getStartTime(data)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { startTime ->
                    val dataWithStartTime = data.copy(startTimeMs = startTime)
                    val fragmentType = if (dataWithStartTime.startTimeMs > 0 && dataWithStartTime.useStartTime == null) {
                        F.BOOKMARK_DIALOG
                    } else {
                        F.OTT_PLAYBACK
                    }
                    if (fragmentType != fragmentToShow.value) {
                        // Clears the data before switching fragment so observers never see the
                        // previous data together with the new fragment type; the new data is set
                        // right after.
                        playbackDataLiveDataMutable.value = null
                        fragmentToShow.setValue(fragmentType)
                    }
                    playbackDataLiveDataMutable.value = dataWithStartTime
                },
                onError = Timber::e
            )
            .addTo(disposables)
    }

    // -1 means no explicit start time was given, so the watched bookmark is used instead
    private fun getStartTime(data: PlaybackData) = if (data.startTimeMs != -1L) {
        Single.just(data.startTimeMs)
    } else {
        // A failed bookmark lookup counts as start time 0, which leads straight to OTT_PLAYBACK.
        getPlaybackStartTimeUseCase(data.item.id)
            .onErrorReturn { 0L }
    }

    companion object {
        enum class F {
            OTT_PLAYBACK,
            BOOKMARK_DIALOG,
        }
    }
}
