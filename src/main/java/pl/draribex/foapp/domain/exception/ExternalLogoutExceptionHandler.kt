/*
 * Base for handlers of external logouts. A companion Koin component lazily resolves one
 * TrackSignInStatusUseCase shared by all subclasses.
 */
package pl.draribex.foapp.domain.exception

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase

abstract class ExternalLogoutExceptionHandler {

    companion object : KoinComponent {
        /**
         * The delegate resolves on first access, so Koin must be started before any subclass reads
         * it.
         */
        val trackSignInStatusUseCase by inject<TrackSignInStatusUseCase>()
    }

    abstract fun onExternalLogout(throwable: Throwable)
}
