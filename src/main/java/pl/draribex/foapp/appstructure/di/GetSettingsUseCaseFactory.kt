/*
 * Supplies Koin with the settings use case, built from the supported-languages tracker and the
 * settings repo, both fetched from the scope given to invoke.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsUseCase
import pl.draribex.foapp.domain.repo.SettingsRepo

object GetSettingsUseCaseFactory : Function2<Scope, ParametersHolder, GetSettingsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSettingsUseCase {
        // The tracker is resolved before the repo, in the order the constructor's positional
        // parameters expect.
        return GetSettingsUseCase(
            scope.get<TrackSupportedLanguagesUseCase>(),
            scope.get<SettingsRepo>()
        )
    }
}
