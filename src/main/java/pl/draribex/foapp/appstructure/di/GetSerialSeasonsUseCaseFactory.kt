package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Injection parameters are ignored; IxdaDorItemRepo comes from the scope, and a missing
 * definition throws.
 */
internal val GetSerialSeasonsUseCaseFactory: Function2<Scope, ParametersHolder, GetSerialSeasonsUseCase> =
    { scope, _ ->
        GetSerialSeasonsUseCase(scope.get<IxdaDorItemRepo>())
    }
