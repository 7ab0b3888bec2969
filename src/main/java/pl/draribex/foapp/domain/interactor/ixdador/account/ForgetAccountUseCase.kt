/*
 * Asks the repository to forget the stored account and returns whatever that call returns.
 */
package pl.draribex.foapp.domain.interactor.ixdador.account

import javax.inject.Inject

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class ForgetAccountUseCase @Inject constructor(val repo: IxdaDorRepo) {

  operator fun invoke() =
    repo.forgetAccount()
}
