/*
 * Builds an AppEventCollection for Koin from the scope's AppConfigRepo and ignores any parameters
 * passed at resolution.
 */
package pl.draribex.foapp.appstructure.di

import com.facebook.appevents.AppEventCollection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.AppConfigRepo

object AppEventCollectionFactory : Function2<Scope, ParametersHolder, AppEventCollection> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AppEventCollection {
        // Resolution throws if no AppConfigRepo is registered.
        return AppEventCollection(
            scope.get<AppConfigRepo>()
        )
    }
}
