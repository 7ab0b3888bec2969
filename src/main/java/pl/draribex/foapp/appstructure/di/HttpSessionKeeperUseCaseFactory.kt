package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.HttpSessionKeeperUseCase

// Registered as a single rather than a factory.
val HttpSessionKeeperUseCaseFactory = { scope: Scope, _: ParametersHolder -> 
HttpSessionKeeperUseCase(scope.get()) 
}
