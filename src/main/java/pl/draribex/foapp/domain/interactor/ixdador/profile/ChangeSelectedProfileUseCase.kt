package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo

class ChangeSelectedProfileUseCase(
   val profileRepo: ProfileRepo,
   val menuRepo: MainMenuRepo,
   val invalidateBookmarks: InvalidateBookmarksUseCase,
   val updateBookmarks: UpdateBookmarksUseCase
) {
	/**
	 * Selects the profile, then refreshes the menu and the bookmarks for it together, as the
	 * forced kid mode switch does.
	 */
	operator fun invoke(uid: String): Completable = profileRepo.changeSelectedProfileTo(uid)
		.andThen(Completable.mergeArrayDelayError(
			menuRepo.updateMainMenu(true),
			invalidateBookmarks().andThen(updateBookmarks())
		))
}
