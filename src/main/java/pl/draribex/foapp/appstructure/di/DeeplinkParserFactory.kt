package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.DeeplinkParser
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Builds DeeplinkParser from the scope's IxdaDorRepo; params is never read, so passed parameters
 * are ignored and the repo must be registered.
 */
object DeeplinkParserFactory : Function2<Scope, ParametersHolder, DeeplinkParser> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeeplinkParser {
        return DeeplinkParser(scope.get(IxdaDorRepo::class))
    }
}
