/*
 * Binds a use case and an item into an RxJava Function, so a sign-in flag emitted upstream can be
 * flat-mapped straight into the bookmark post, which is made through useCase.repo.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import pl.draribex.foapp.domain.exception.NotLoggedInException
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * Given the sign-in state, posts the item as a favourite, or fails with NotLoggedInException
 * when signed out.
 */
class AddFavoriteUseCaseAction(
  private val useCase: AddFavoriteUseCase,
  private val item: IxdaDorItem
) : Function<Boolean, CompletableSource> {
  /**
   * A signed-out user gets an error, not a silent completion.
   */
  override fun apply(isSignedIn: Boolean): CompletableSource =
    if (isSignedIn) useCase.repo.postBookmark(item, Bookmark.Type.FAVOURITE)
    else Completable.error(NotLoggedInException())
}
