package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Bundles the IxdaDor and profile repos; this class has no methods of its own.
 */
class DeleteProfileUseCase(
   val ixdaDorRepo: IxdaDorRepo,
   val profileRepo: ProfileRepo
) {
}
