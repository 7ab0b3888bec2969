package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.repo.PlaybackRepo

class GetPlayListUseCase(private val playbackRepo: PlaybackRepo) {
    /**
     * The play list of the product for the given media and video type.
     */
    operator fun invoke(productId: Int, productType: String, reqId: String): Single<ProductPlayList> =
        playbackRepo.getProductPlayList(productId, productType, reqId)
}
