/*
 * Builds Firebase Analytics events for the app's analytics interface. Each event method gathers a
 * parameter Bundle through getEventParamsBundle, adds its own extra keys and passes the result to
 * addEvent. getEventParamsBundle always fills the device, network, tenant and service sections,
 * and adds the view, ad, video metadata and video technical sections only when their arguments are
 * given. addEvent copies the bundle, keeps only keys listed in
 * FirebaseAnalyticsParams.faSupportedParams, and returns a Completable that logs the event when
 * subscribed. Several interface methods do no work and complete at once.
 */
package pl.draribex.foapp.data.source.analytics.google

import android.content.Context
import android.os.Bundle

import androidx.collection.ArrayMap

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Completable

import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.data.source.utils.addToBundle
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.model.analytics.parameters.ServiceParameters
import pl.draribex.foapp.domain.model.analytics.parameters.TechnicalParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate

import timber.log.Timber

internal class FirebaseAnalyticsDelegateImpl(
    private val context: Context,
    private val parametersProvider: ParametersProvider,
    private val tenantDao: TenantDao
) : AnalyticsDelegate {

    /**
     * Resolved on first use, which here is inside the action of a Completable from addEvent, so no
     * instance is fetched until an event is actually subscribed to.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    /**
     * Registration and push token updates do nothing here, so both complete immediately without
     * side effects.
     */
    override fun register() = Completable.complete()

    override fun updatePushToken(token: String) = Completable.complete()

    override fun addShowSignUpFormEvent(): Completable {
        val params = getEventParamsBundle()
        return addEvent(EventType.SHOW_SIGN_UP_FORM, params)
    }

    override fun addLoginEvent(data: LoginData): Completable {
        Timber.d("Sending login event in GA")
        val params = getEventParamsBundle()
        // The auto-login flag is stored as its string form; param_autologin is on the supported
        // list, so it survives filtering in addEvent.
        params.putString("param_autologin", data.autoLogin.toString())
        return addEvent(EventType.LOGIN, params)
    }

    override fun addLogoutEvent(): Completable {
        val params = getEventParamsBundle()
        return addEvent(EventType.LOGOUT, params)
    }

    override fun addViewEvent(viewName: String, viewType: String): Completable {
        // View name and type reach the bundle only when both are non-empty; otherwise the event
        // carries just the common sections.
        return addEvent(EventType.SHOW_APP_VIEW, getEventParamsBundle(viewName, viewType))
    }

    override fun addPlayerEvent(
        eventType: EventType,
        videoMetaData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters?,
        videoAdParameters: VideoAdParameters?
    ): Completable {
        // Technical and ad parameters may be null, in which case getEventParamsBundle builds no
        // map for them.
        val params = getEventParamsBundle(
            data = videoMetaData,
            parameters = videoTechnicalParameters,
            videoAdParameters = videoAdParameters
        )
        return addEvent(eventType, params)
    }

    override fun addAdEvent(
        eventType: EventType,
        videoAdParameters: VideoAdParameters,
        videoMetaData: VideoMetaData
    ): Completable {
        val params = getEventParamsBundle(
            videoAdParameters = videoAdParameters,
            data = videoMetaData
        )
        return addEvent(eventType, params)
    }

    override fun addVideoProgress(progress: Int, videoMetaData: VideoMetaData): Completable {
        val params = getEventParamsBundle(data = videoMetaData)
        // param_progress is added after the common sections and is on the supported list, so it is
        // sent.
        addToBundle("param_progress", progress, params)
        return addEvent(EventType.VIDEO_PROGRESS, params)
    }

    /**
     * Favourites and rating changes are not reported to Firebase; both return an already completed
     * Completable.
     */
    override fun addToFavourites(videoMetaData: VideoMetaData) = Completable.complete()

    override fun ratingChangeEvent(rating: Int, videoMetaData: VideoMetaData) = Completable.complete()

    fun addEvent(eventType: EventType, bundle: Bundle): Completable {
        // The event name sent to Firebase is the type's api_key, not the enum name.
        val event = eventType.api_key
        // Filtering works on a copy, so the caller's bundle keeps every key; removals hit the copy
        // while the loop walks the original's key set, so the set being iterated never changes.
        // Example: a login bundle holding param_imei and param_autologin keeps only
        // param_autologin of those two.
        val bundleParamToAnalytics = Bundle(bundle)
        // Only parameters supported by Firebase are sent
        bundle.keySet().forEach {
            if (!FirebaseAnalyticsParams.faSupportedParams.contains(it)) {
                bundleParamToAnalytics.remove(it)
            }
        }
        Timber.d("addEvent to FireBase = $eventType, $bundleParamToAnalytics")
        // Filtering and the debug log happen when addEvent is called, but logEvent runs only when
        // the returned Completable is subscribed; an unsubscribed result sends nothing.
        return Completable.fromAction {
            firebaseAnalytics.logEvent(
                event,
                bundleParamToAnalytics
            )
        }
    }

    /**
     * serviceParameters defaults to a new ServiceParameters rather than null, and no caller here
     * passes it, so the service section is built for every event.
     */
    private fun getEventParamsBundle(
        viewName: String? = null,
        viewType: String? = null,
        videoAdParameters: VideoAdParameters? = null,
        data: VideoMetaData? = null,
        parameters: VideoTechnicalParameters? = null,
        serviceParameters: ServiceParameters? = ServiceParameters()
    ): Bundle {
        val params = Bundle()

        val deviceInfoRepo = parametersProvider.androidDeviceInfoRepo
        // Set-top boxes report "ANDROID STB" as the platform, while param_device_os stays
        // "Android" on every device.
        val platform = if (parametersProvider.isStb) "ANDROID STB" else "ANDROID"
        val osVersion = deviceInfoRepo.getOsVersionWithBuildNumber()
        val deviceId = deviceInfoRepo.getDeviceId()
        val deviceMap = ArrayMap<String, Any?>(5)
        addTextToMap("param_platform", platform, deviceMap)
        addTextToMap("param_device_os", "Android", deviceMap)
        addTextToMap("param_device_os_version", osVersion, deviceMap)
        addTextToMap("param_session_id", deviceId, deviceMap)
        addTextToMap("param_app_version", null, deviceMap)
        addToBundle(deviceMap, params)

        // None of the network keys below are in faSupportedParams, so addEvent strips all of them
        // before logging.
        val technicalParameters = TechnicalParameters(parametersProvider.networkInfoRepo)
        val technicalMap = ArrayMap<String, Any?>(10)
        addTextToMap("param_network_type", technicalParameters.networkType, technicalMap)
        addTextToMap("param_network_name", technicalParameters.networkName, technicalMap)
        addTextToMap("param_network_signal", technicalParameters.networkSignal, technicalMap)
        addTextToMap("param_imsi", technicalParameters.imsi, technicalMap)
        addTextToMap("param_imei", technicalParameters.imei, technicalMap)
        addTextToMap("param_mcc", technicalParameters.mcc, technicalMap)
        addTextToMap("param_mnc", technicalParameters.mnc, technicalMap)
        addTextToMap("param_technology", technicalParameters.technology, technicalMap)
        addTextToMap("param_signal_level", technicalParameters.signalLevel, technicalMap)
        addTextToMap("param_apn", technicalParameters.apn, technicalMap)
        addToBundle(technicalMap, params)

        // An empty tenant string is turned into null before it goes into the map, so it is treated
        // like the null profile fields below.
        val tenant = if (tenantDao.tenant.isNotEmpty()) tenantDao.tenant else null
        val userMap = ArrayMap<String, Any?>(4)
        addTextToMap("param_tenant", tenant, userMap)
        addTextToMap("param_user_profile_name", null, userMap)
        addTextToMap("param_user_profile_id", null, userMap)
        addTextToMap("param_user_profile_type", null, userMap)
        addToBundle(userMap, params)

        // Both values must be non-empty; if only one is set, the whole view section is left out.
        if (!viewName.isNullOrEmpty() && !viewType.isNullOrEmpty()) {
            val viewMap = android.util.ArrayMap<String, Any?>(2)
            addTextToMap("param_view_name", viewName, viewMap)
            addTextToMap("param_view_type", viewType, viewMap)
            addToBundle(viewMap, params)
        }

        // adMap is null when no ad parameters are given and is still passed to addToBundle, as are
        // the video data and video technical maps below.
        val adMap = videoAdParameters?.let {
            ArrayMap<String, Any?>(6).apply {
                addTextToMap("param_ad_type", it.adType, this)
                addTextToMap("param_ad_position", it.adPositionInBlock, this)
                addTextToMap("param_ad_error", it.adError, this)
                addTextToMap("param_ad_break_total_ads", it.adBreakTotalAds, this)
                addTextToMap("param_ad_break_position", it.adBreakPosition, this)
                addTextToMap("param_ad_break_total", it.adBreakTotal, this)
            }
        }
        addToBundle(adMap, params)

        // Video metadata keys come from VideoDataMapper, called here with its second argument set
        // to true.
        addToBundle(data?.let { VideoDataMapper.toMap(it, true) }, params)

        // As with the network section, none of these keys are on the supported list, so they never
        // reach Firebase.
        val videoTechnicalMap = parameters?.let {
            ArrayMap<String, Any?>(5).apply {
                addTextToMap("param_content_url", it.contentUrl, this)
                addTextToMap("param_video_bitrate", it.videoBitRate, this)
                addTextToMap("param_video_resolution", it.videoResolution, this)
                addTextToMap("param_max_bitrate", it.maxVideoBitrate, this)
                addTextToMap("param_min_bitrate", it.minVideoBitrate, this)
            }
        }
        addToBundle(videoTechnicalMap, params)

        val serviceMap = serviceParameters?.let {
            ArrayMap<String, Any?>(1).apply {
                addTextToMap("param_service", it.service, this)
            }
        }
        addToBundle(serviceMap, params)
        return params
    }
}
