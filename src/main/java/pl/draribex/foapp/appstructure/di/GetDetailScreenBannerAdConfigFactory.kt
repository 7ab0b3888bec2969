package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetDetailScreenBannerAdConfigUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds GetDetailScreenBannerAdConfigUseCase from IxdaDorRepo and DevLogger resolved from the
 * scope; params is never read, and both bindings must be registered.
 */
object GetDetailScreenBannerAdConfigFactory :
    Function2<Scope, ParametersHolder, GetDetailScreenBannerAdConfigUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetDetailScreenBannerAdConfigUseCase {
        return GetDetailScreenBannerAdConfigUseCase(
            scope.get(IxdaDorRepo::class),
            scope.get(DevLogger::class)
        )
    }
}
