package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.agreement.GetAgreementsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition building GetAgreementsUseCase over the scope's IxdaDorRepo; caller parameters
 * are not used.
 */
object GetAgreementsUseCaseFactory : Function2<Scope, ParametersHolder, GetAgreementsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetAgreementsUseCase {
        return GetAgreementsUseCase(scope.get<IxdaDorRepo>(clazz = IxdaDorRepo::class, qualifier = null, parameters = null)
        )
    }
}
