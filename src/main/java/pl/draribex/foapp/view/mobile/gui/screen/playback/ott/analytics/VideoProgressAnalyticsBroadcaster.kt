/*
 * Polls the player position once a second on the main thread while enabled and pushes whole
 * seconds into currentPositionSecSubject. The pipeline built at construction filters these to
 * ticks at each tenth of the duration, maps them to a percentage and passes them to
 * ProgressReportConsumer.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.ixdador.player.lib.Player
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import java.util.concurrent.TimeUnit

class VideoProgressAnalyticsBroadcaster(
    private val ixdaDorPlayer: Player,
    val playbackableItem: MediaDescriptionItem,
    private val isLiveProgramme: Boolean
) : KoinComponent {

    val addVideoProgressEventUseCase by inject<AddVideoProgressEventUseCase>()
    val currentPositionSecSubject = PublishSubject.create<Int>()
    var playerPositionTrackerDisposable = CompositeDisposable()
    val tickInterval: Observable<Long> = Observable.interval(
        0L, 1000L, TimeUnit.MILLISECONDS,
        AndroidSchedulers.mainThread()
    )
    /**
     * Cleared, not disposed, when ticking stops, so it can accept a new subscription on the next
     * enable.
     */
    var tickPlayerPositionDisposable = CompositeDisposable()

    /**
     * Each tick at a tenth of the duration reports the progress in percent (0, 10, ... 100), once.
     */
    init {
        // Runs after the property initializers above, so the subject already exists. The
        // nonzero-interval filter must come first, since the modulo filter would otherwise divide
        // by zero.
        playerPositionTrackerDisposable.add(
            currentPositionSecSubject
                .filter(IntervalPositivePredicate(this))
                .filter(PositionTickPredicate(this))
                .map { positionSec -> positionSec / getIntervalTimeSec() * 10 }
                .distinctUntilChanged()
                .subscribe(ProgressReportConsumer(this), Timber::e)
        )
    }

    fun destroy() {
        enableTickGenerator(false)
        playerPositionTrackerDisposable.dispose()
        tickPlayerPositionDisposable.dispose()
    }

    fun enableTickGenerator(enable: Boolean) {
        if (enable) {
            val disposable = tickInterval.subscribe({
                val currentTimeSec =
                    ((ixdaDorPlayer.currentPosition ?: 0) / 1000L).toInt()
                currentPositionSecSubject.onNext(currentTimeSec)

            }, {})
            tickPlayerPositionDisposable.add(disposable)
        } else {
            tickPlayerPositionDisposable.clear()
        }
    }

    /**
     * Live uses the item's duration, otherwise player milliseconds become seconds; a tenth is then
     * truncated, e.g. 125000 ms gives 12.
     */
    fun getIntervalTimeSec(): Int = ((if (isLiveProgramme) {
        playbackableItem.duration
    } else {
        (ixdaDorPlayer.duration ?: 0).toInt() / 1000
    }) * 0.1f).toInt()

}
