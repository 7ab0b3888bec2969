package pl.draribex.foapp.domain.interactor.ixdador.product.live

import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetProgrammesForOttLiveUseCase(
    private val repo: IxdaDorItemRepo
) {
    /**
     * The programmes of one OTT live channel between since and till.
     */
    operator fun invoke(ottLiveId: Int, since: ZonedDateTime, till: ZonedDateTime): Single<List<Programme>> =
        repo.getProgrammesForOttLives(listOf(ottLiveId), since, till)
}
