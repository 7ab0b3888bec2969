/*
 * Builds UpdateSubscriberDetailUseCase for Koin, resolving its single constructor argument from
 * the scope by declared parameter type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase

val UpdateSubscriberDetailUseCaseFactory = { scope: Scope, params: ParametersHolder ->
    UpdateSubscriberDetailUseCase(scope.get())
}
