package pl.draribex.foapp.appstructure.libconfig

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackSDKAllowedUseCase
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId

object OneTrustGemiusProxy : KoinComponent {
    /**
     * Resolved from Koin on first access, not when the object loads.
     */
    val trackSdkAllowed by lazy { get<TrackSDKAllowedUseCase>() }
    val gemiusSdkClient by lazy { get<GemiusSdkClient>() }

    /**
     * Gemius as the consent SDK knows it, the entry of the assets' oneTrust_sdk_ids.json.
     */
    private val gemiusSdkId = OneTrustSdkId(id = "00000000-0000-0000-0000-000000000003", name = "Gemius")

    /**
     * Turns Gemius user tracking on or off with the user's consent, again on each consent change.
     */
    fun init() {
        trackSdkAllowed(gemiusSdkId).doOnNext(ApplyUserTracking).fireAndForget()
    }
}
