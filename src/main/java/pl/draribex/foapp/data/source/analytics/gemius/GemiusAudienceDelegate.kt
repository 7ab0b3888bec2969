/*
 * Sends a full-page-view hit to Gemius Audience for each screen view whose type is not "WATCH";
 * every other analytics call here is a no-op. Each method returns a Completable, so nothing runs
 * until the caller subscribes. For view events, the action reads the Gemius configuration through
 * the use case, builds an AudienceEvent with the hit collector host, the script identifier, and
 * the view name and type, then sends it. A missing configuration ends the Completable with an
 * error, while an empty host or identifier only writes a debug log.
 */
package pl.draribex.foapp.data.source.analytics.gemius

import android.content.Context
import android.util.ArrayMap
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import io.reactivex.Completable
import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import timber.log.Timber

class GemiusAudienceDelegate(
    private val context: Context,
    private val getGemiusInfo: GetGemiusInfoUseCase
) : AnalyticsDelegate {

    /**
     * Completes at once without contacting Gemius, as does each override down to addVideoProgress.
     */
    override fun register(): Completable {
        return Completable.complete()
    }

    override fun addLoginEvent(data: LoginData): Completable {
        return Completable.complete()
    }

    override fun addToFavourites(data: VideoMetaData): Completable {
        return Completable.complete()
    }

    override fun updatePushToken(token: String): Completable {
        return Completable.complete()
    }

    override fun addLogoutEvent(): Completable {
        return Completable.complete()
    }

    override fun addShowSignUpFormEvent(): Completable {
        return Completable.complete()
    }

    override fun addAdEvent(
        type: EventType,
        parameters: VideoAdParameters,
        data: VideoMetaData
    ): Completable {
        return Completable.complete()
    }

    override fun addPlayerEvent(
        type: EventType,
        data: VideoMetaData,
        parameters: VideoTechnicalParameters?,
        adParameters: VideoAdParameters?
    ): Completable {
        return Completable.complete()
    }

    override fun ratingChangeEvent(rating: Int, data: VideoMetaData): Completable {
        return Completable.complete()
    }

    override fun addVideoProgress(progress: Int, data: VideoMetaData): Completable {
        return Completable.complete()
    }

    override fun addViewEvent(name: String, type: String): Completable {
        // fromAction defers the work until subscription, and any exception thrown inside, such as
        // the one for a null configuration, reaches the subscriber as onError.
        return Completable.fromAction {
            // Views of type "WATCH" complete successfully without reading the configuration or
            // sending anything.
            if (type != "WATCH") {
                val gemiusInfo = getGemiusInfo.invoke()
                    ?: throw RuntimeException("gemiusInfo == null - cannot send view event")

                when {
                    // Both values must be non-empty to send; an empty host with any identifier
                    // falls through to the log branch, and the Completable still completes
                    // normally.
                    gemiusInfo.hitCollectorHost.isNotEmpty() &&
                            gemiusInfo.scriptIdentifier.isNotEmpty() -> {
                        val audienceEvent = AudienceEvent(context)
                        audienceEvent.setHitCollectorHost(gemiusInfo.hitCollectorHost)
                        audienceEvent.setScriptIdentifier(gemiusInfo.scriptIdentifier)
                        audienceEvent.setEventType(BaseEvent.EventType.FULL_PAGEVIEW)
                        // Capacity 2 matches the two view keys added below.
                        val parameters: MutableMap<String, String> =
                            ArrayMap<String, String>(2).apply {
                                addTextToMap("param_view_name", name, this)
                                addTextToMap("param_view_type", type, this)
                            }

                        audienceEvent.setExtraParameters(parameters)
                        audienceEvent.sendEvent()
                    }
                    else -> {
                        Timber.d(
                            "Gemius Audience is disabled " +
                                    "(host=${gemiusInfo.hitCollectorHost} id=${gemiusInfo.scriptIdentifier}). " +
                                    "Skipping send of view event."
                        )
                    }
                }
            }
        }
    }
}
