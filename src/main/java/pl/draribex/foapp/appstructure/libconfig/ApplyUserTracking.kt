package pl.draribex.foapp.appstructure.libconfig

import com.gemius.sdk.Config

import io.reactivex.functions.Consumer

object ApplyUserTracking : Consumer<Any> {
    override fun accept(p: Any) {
        // The argument must be a Boolean; anything else throws ClassCastException.
        val enabled = p as Boolean
        // Resolves the Gemius client before the consent is applied
        OneTrustGemiusProxy.gemiusSdkClient
        Config.setUserTrackingEnabled(enabled)
    }
}
