package pl.draribex.foapp.domain.interactor.ixdador.product.serial

/**
 * Holds the season and episode use cases and declares no members.
 */
class GetSeasonsAndCurrentSeasonEpisodesUseCase(
    private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
    private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase
) {

}
