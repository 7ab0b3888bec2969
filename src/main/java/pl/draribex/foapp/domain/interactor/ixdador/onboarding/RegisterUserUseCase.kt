package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Has no members, so only the repo dependency is fixed here.
 */
class RegisterUserUseCase(private val repo: IxdaDorRepo) {}
