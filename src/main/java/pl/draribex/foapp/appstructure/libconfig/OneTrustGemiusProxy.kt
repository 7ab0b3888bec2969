package pl.draribex.foapp.appstructure.libconfig

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackSDKAllowedUseCase

object OneTrustGemiusProxy : KoinComponent {
    /**
     * Resolved from Koin on first access, not when the object loads.
     */
    val trackSdkAllowed by lazy { get<TrackSDKAllowedUseCase>() }
    val gemiusSdkClient by lazy { get<GemiusSdkClient>() }
}
