/*
 * Takes the first emitted sign-in status, erroring if the stream ends without one, and passes it
 * to AddFavoriteUseCaseAction along with this use case and the item.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import javax.inject.Inject
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

class AddFavoriteUseCase @Inject constructor(
  val repo: BookmarkRepo,
  val trackSignInUseCase: TrackSignInStatusUseCase
) {
  operator fun invoke(item: IxdaDorItem): Completable =
    trackSignInUseCase().firstOrError().flatMapCompletable(AddFavoriteUseCaseAction(this, item))
}
