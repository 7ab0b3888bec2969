/*
 * Sends each percentage it receives as a video progress event with fresh metadata for the
 * broadcaster's item, without waiting for the result.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import io.reactivex.functions.Consumer
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import timber.log.Timber

class ProgressReportConsumer(private val broadcaster: VideoProgressAnalyticsBroadcaster): Consumer<Int> {

    /**
     * A getter, so the broadcaster's lazily injected use case is resolved only when a report is
     * sent.
     */
    private val addVideoProgressEventUseCase get() = broadcaster.addVideoProgressEventUseCase

    override fun accept(progressPercentageToReport: Int) {
        Timber.d("progressPercentageToReport: $progressPercentageToReport")
        addVideoProgressEventUseCase.invoke(
            progressValue = progressPercentageToReport,
            videoMetaData = VideoMetaData(broadcaster.playbackableItem)
        ).fireAndForget()
    }
}
