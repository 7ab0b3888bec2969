package pl.draribex.foapp.view.mobile.gui.screen.details

import com.google.android.datatransport.cct.`CctTransportBackend$$ExternalSyntheticLambda0`
import com.google.android.exoplayer2.mediacodec.`MediaCodecUtil$$ExternalSyntheticLambda2`

import io.reactivex.Single
import io.reactivex.functions.Function

import kotlinx.coroutines.scheduling.`CoroutineScheduler$WorkerState$EnumUnboxingLocalUtility`

import pl.draribex.foapp.domain.interactor.ixdador.product.GetRecommendationsUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

class DetailsViewModelSeasonLoader(
    @JvmField val clipsId: Int?,
    @JvmField val serialId: Int,
    @JvmField val viewModel: DetailsViewModel
) : Function<Int, Single<*>> {
    /**
     * Loads clips, recommendations and the chosen season's episodes together; the returned Single
     * emits only after all three inner sources succeed, and any single failure fails the whole
     * load.
     */
    override fun apply(selectedSeasonId: Int): Single<*> {
        // a set clipsId wins; the season id -123 loads the clips of the serial itself
        val targetClipsId = clipsId ?: if (selectedSeasonId == -123) serialId else selectedSeasonId
        val clips = viewModel.getClips.repo.getClips(targetClipsId)
        val companion = ClipUi.Companion
        val clipsUi = clips.map(DetailsViewModelClipMapper(companion))
        val getRecommendations: GetRecommendationsUseCase = viewModel.getRecommendations
        val type = IxdaDorItem.Type.SERIAL
        // Recommendations always use serialId and the SERIAL type, never the selected season, so
        // switching seasons refetches the same list.
        val recommendations = getRecommendations.repo.getRecommendationsByIdAndType(serialId, type)
        val mediaItemCompanion = GenericMediaItemUi.Companion
        val recommendationsUi = recommendations.map(`CctTransportBackend$$ExternalSyntheticLambda0`(mediaItemCompanion, 1))
        val seasonEpisodes = viewModel.getSeasonEpisodes.repo.getSeasonEpisodesById(serialId, selectedSeasonId)
            .map(`MediaCodecUtil$$ExternalSyntheticLambda2`(viewModel, 3))
        // Seasons and episodes are zipped first so the season mapper and flat mapper see both
        // lists at once before the outer zip.
        return Single.zip(clipsUi, recommendationsUi,
            Single.zip(viewModel.getSerialSeasons.repo.getSerialSeasonsById(serialId), seasonEpisodes,
                DetailsViewModelSeasonsZipper.INSTANCE)
                .map(DetailsViewModelSeasonMapper(selectedSeasonId))
                .flatMap(DetailsViewModelSeasonFlatMapper(selectedSeasonId, viewModel, serialId)),
            `CoroutineScheduler$WorkerState$EnumUnboxingLocalUtility`.INSTANCE)
    }
}
