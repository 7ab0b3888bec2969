package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetBookmarkPlayTimeByIdUseCase @Inject constructor(private val repo: BookmarkRepo) {

  /**
   * Passes the id through; lookup and unit are left to the repository.
   */
  operator fun invoke(id: Int) = repo.getBookmarkPlayTimeById(id)
}
