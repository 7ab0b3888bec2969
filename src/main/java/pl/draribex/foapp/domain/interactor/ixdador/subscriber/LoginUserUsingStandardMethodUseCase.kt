package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LoginUserUsingStandardMethodUseCase(
    private val repo: IxdaDorRepo
)
