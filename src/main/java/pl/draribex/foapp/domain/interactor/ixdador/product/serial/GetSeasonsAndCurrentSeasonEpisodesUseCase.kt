package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

/**
 * Holds the season and episode use cases.
 */
class GetSeasonsAndCurrentSeasonEpisodesUseCase(
    private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
    private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase
) {
    /**
     * The serial's seasons paired with the episodes of the current season, loaded together.
     */
    operator fun invoke(serialId: Int, seasonId: Int): Single<Pair<List<Season>, List<Episode>>> =
        Single.zip(getSerialSeasonsUseCase(serialId), getSeasonEpisodesUseCase(serialId, seasonId), ZipSeasonsAndEpisodes)
}
