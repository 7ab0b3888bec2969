/*
 * Creates ChangeSelectedProfileUseCase for Koin by resolving four dependencies from the calling
 * scope and passing them in constructor order.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo

object ChangeSelectedProfileFactory : Function2<Scope, ParametersHolder, ChangeSelectedProfileUseCase> {
    /**
     * params is never read, and each call constructs a new use case. If any one of the four
     * lookups fails, the whole build stops.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeSelectedProfileUseCase {
        // The two bookmark use cases are also resolved from the scope, so their own definitions
        // must be registered.
        return ChangeSelectedProfileUseCase(
            scope.get(ProfileRepo::class),
            scope.get(MainMenuRepo::class),
            scope.get(InvalidateBookmarksUseCase::class),
            scope.get(UpdateBookmarksUseCase::class)
        )
    }
}
