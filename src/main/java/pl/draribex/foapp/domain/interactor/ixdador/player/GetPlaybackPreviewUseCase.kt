/*
 * Fetches the preview data for a playback position. It picks the JSON file of the data portion
 * nearest that position and puts it in a day subfolder when the portion's timestamp is a day or
 * more. It falls back to an empty preview when api info is missing or the fetch fails.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.math.min

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import pl.draribex.foapp.domain.repo.PlaybackRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetPlaybackPreviewUseCase(
    private val repo: PlaybackRepo,
    private val ixdaDorRepo: IxdaDorRepo,
) {

    private fun ThumbnailerInfo.getDataPortionIntervalMs() = TimeUnit.SECONDS.toMillis(livePreviewIntervalSeconds.toLong())

    operator fun invoke(
        previewUrl: String,
        position: Long?,
        currentTimeMillis: Long?,
    ): Single<PlaybackPreview> {
        val apiInfo = ixdaDorRepo.getApiInfo() ?: return Single.just(PlaybackPreview.EMPTY)

        var daysAgo = 0

        val fileName = position?.let {
            val currentTime = currentTimeMillis ?: ServerTime.inMillis
            // The position is rounded to the nearest portion start, but never past the current
            // time. With a 10 s interval and position 123000, min(128000, now) / 10000 gives 12,
            // so the timestamp is 120000 and the file is preview_120000.json.
            val previewFileOffset = min(it + (apiInfo.thumbnailerInfo.getDataPortionIntervalMs() / 2), currentTime) / apiInfo.thumbnailerInfo.getDataPortionIntervalMs()
            val previewTimestampOffset = previewFileOffset * apiInfo.thumbnailerInfo.getDataPortionIntervalMs()
            "preview_%d.json".format(previewTimestampOffset).also {
                // 86 400 000 ms per day
                daysAgo = (previewTimestampOffset / 86_400_000.0).toInt()
            }
        } ?: "preview.json"

        // A trailing preview.json and slash are stripped, so exactly one slash comes before the
        // subfolder or file name.
        val previewDataFullUrl = previewUrl.removeSuffix("preview.json").removeSuffix("/") + "/"
        return repo.getPreview((if (daysAgo <= 0) previewDataFullUrl else "$previewDataFullUrl$daysAgo/") + fileName)
            .onErrorResumeNext { _: Throwable -> Single.just(PlaybackPreview.EMPTY) }
    }
}
