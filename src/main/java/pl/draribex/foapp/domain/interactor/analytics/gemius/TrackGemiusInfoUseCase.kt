package pl.draribex.foapp.domain.interactor.analytics.gemius

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Declares only the IxdaDorRepo dependency; this class defines no operation.
 */
class TrackGemiusInfoUseCase(private val repo: IxdaDorRepo)
