package pl.draribex.foapp.appstructure.libconfig

import android.content.Context

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.gemius.TrackGemiusInfoUseCase

import se.mtg.freetv.tv3_lt.R

class GemiusSdkClient(
    val trackGemiusInfo: TrackGemiusInfoUseCase
) {
    /**
     * Spaces are removed from the app name before it is used in a user agent.
     */
    val appNameForGemiusUA = ResProvider.getString(R.string.app_name).replace(" ", "")

    val appVersionForGemiusUA = "60191"

    /**
     * Hands each Gemius info the API sends on to the AdOcean banners as their emitter host.
     */
    fun init(context: Context) {
        trackGemiusInfo().doOnNext(ConsumeEmitterHost).fireAndForget()
    }
}
