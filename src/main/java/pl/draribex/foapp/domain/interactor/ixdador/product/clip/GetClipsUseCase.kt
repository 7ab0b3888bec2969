package pl.draribex.foapp.domain.interactor.ixdador.product.clip

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Its only dependency is IxdaDorItemRepo, and it keeps no other state.
 */
class GetClipsUseCase(
    val repo: IxdaDorItemRepo
) {
    /**
     * The clips related to the item of the given id.
     */
    operator fun invoke(id: Int): Single<List<Clip>> = repo.getClips(id)
}
