package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.product.clip.GetClipsUseCase
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Builds GetClipsUseCase from IxdaDorItemRepo, not IxdaDorRepo; params is never read, so extra
 * injection parameters have no effect.
 */
object GetClipsFactory : Function2<Scope, ParametersHolder, GetClipsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetClipsUseCase {
        return GetClipsUseCase(scope.get(IxdaDorItemRepo::class))
    }
}
