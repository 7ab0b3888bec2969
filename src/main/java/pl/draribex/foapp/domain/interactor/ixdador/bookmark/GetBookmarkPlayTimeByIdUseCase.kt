package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single
import javax.inject.Inject
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetBookmarkPlayTimeByIdUseCase @Inject constructor(private val repo: BookmarkRepo) {
  /**
   * The watched play time in seconds stored for the item, 0 when there is none; the repository
   * keeps one per item whatever the video type.
   */
  operator fun invoke(id: Int, videoType: VideoType): Single<Int> = repo.getPlayTimeById(id)
}
