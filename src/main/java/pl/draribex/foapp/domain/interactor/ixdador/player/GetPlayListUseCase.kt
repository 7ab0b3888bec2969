package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Has no members, so only the playback repo dependency is fixed here.
 */
class GetPlayListUseCase(private val playbackRepo: PlaybackRepo) { }
