package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition for GetSubtitlesSizeUseCase; the ParametersHolder is ignored, so the instance
 * depends only on the resolved IxdaDorRepo.
 */
object GetSubtitlesSizeUseCaseFactory : Function2<Scope, ParametersHolder, GetSubtitlesSizeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubtitlesSizeUseCase = GetSubtitlesSizeUseCase(scope.get<IxdaDorRepo>())
}
