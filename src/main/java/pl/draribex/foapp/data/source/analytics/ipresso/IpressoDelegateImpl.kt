/*
 * Reports user analytics events to a remote contact-based service, tying each event to a stored
 * contact. Registration compares the subscriber's email and phone with the values saved in
 * contactDao. When they differ or no contact is stored, it makes sure an anonymous contact exists,
 * looks up a recognized contact by email or phone, merges the two, stores the recognized one and
 * re-sends the saved push token. Each event passes through addEvent, which checks consent, creates
 * an anonymous contact if none is stored, adds device, network, tenant, profile, service,
 * subscriber and contact parameters, and posts the result. customerId and currentContact are
 * shared mutable state, refreshed from ipressoLocalSource and contactDao; logout cancels a running
 * registration and starts over with a new anonymous contact.
 */
package pl.draribex.foapp.data.source.analytics.ipresso

import androidx.collection.ArrayMap

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity.IpressoActivityAdd
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoBaseRequest
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactFind
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactGet
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactMerge
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push.IpressoSetMobilePushToken
import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.analytics.onetrust.OneTrustIpressoDelegate
import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.ContactData
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.model.analytics.parameters.TechnicalParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.utils.analytics.IpressoAction

import retrofit2.Response

import timber.log.Timber

/**
 * Network work runs on the io scheduler only where subscribeOn is applied; the rest runs on the
 * thread that subscribes, or on the thread an upstream request emitted on.
 */
class IpressoDelegateImpl(
    private val ipressoService: IpressoRemoteService,
    private val contactDao: IpressoContactDao,
    private val ipressoLocalSource: IpressoLocalSource,
    private val trackCurrentProfile: TrackCurrentProfileUseCase,
    private val getSubscriberDetail: GetSubscriberDetailUseCase,
    private val parametersProvider: ParametersProvider
) : AnalyticsDelegate {

    /**
     * Each call returns the same shared Completable, so callers that subscribe while a
     * registration is running join it instead of starting a second one; once it terminates, the
     * next subscription runs the checks again from the start.
     */
    override fun register(): Completable {
        Timber.d("register() = fun call")
        return registerCompletable
    }


    override fun addViewEvent(viewName: String, viewType: String): Completable {
        val type = EventType.SHOW_APP_VIEW
        val map: MutableMap<String, Any> = android.util.ArrayMap(2)
        addTextToMap("param_view_name", viewName, map)
        addTextToMap("param_view_type", viewType, map)
        // The `+` builds a new map in which device keys win on a clash; addEvent adds the same
        // device keys again later.
        return addEvent(
            type,
            map + getDeviceParams()
        )
    }

    /**
     * No device parameters are added here, but addEvent still attaches them before sending.
     */
    override fun ratingChangeEvent(rating: Int, data: VideoMetaData): Completable {
        val map = mutableMapOf<String, Any?>()
        map["param_rating"] = rating
        map.putAll(data.toMap())
        return addEvent(EventType.RATE_CONTENT, map)
    }

    override fun addToFavourites(data: VideoMetaData): Completable {
        return addEvent(EventType.ADD_TO_FAVOURITES, data.toMap() + getDeviceParams())
    }

    override fun addVideoProgress(progress: Int, data: VideoMetaData): Completable {
        return Completable.complete()
    }

    override fun addAdEvent(
        type: EventType,
        parameters: VideoAdParameters,
        data: VideoMetaData
    ): Completable {
        // With `+` the right-hand map wins on duplicate keys, so a metadata key overrides an ad
        // parameter of the same name.
        return addEvent(type, parameters.toMap() + data.toMap())
    }

    override fun addPlayerEvent(
        type: EventType,
        data: VideoMetaData,
        parameters: VideoTechnicalParameters?,
        adParameters: VideoAdParameters?
    ): Completable {
        Timber.d("Add player event")
        // Null technical or ad parameters become empty maps, so only the video metadata is sent;
        // later maps win on duplicate keys.
        return addEvent(
            type,
            data.toMap() + parameters?.toMap().orEmpty() + adParameters?.toMap().orEmpty()
        )
    }

    /**
     * Re-read from ipressoLocalSource at the start of registration, anonymous creation and every
     * event, then placed in each request body.
     */
    private var customerId: String? = null
    /**
     * Captured on subscribe so that addLogoutEvent can dispose a registration still in progress.
     */
    private var registerDisposable: Disposable? = null
    /**
     * Deferred so that the stored and subscriber values are read at each subscription rather than
     * once at construction.
     */
    private val registerCompletable: Completable = Completable.defer {
        customerId = ipressoLocalSource.customerId

        val tenantEmail = getSubscriberDetail().email
        val contactType = contactDao.contactType
        val contactEmail = contactDao.contactEmail
        // A missing stored phone becomes "" so that it compares equal to a subscriber without a
        // phone.
        val contactPhone = contactDao.contactPhone ?: ""
        val tenantPhone = getTenantPhone()

        Timber.d("registerIfNeeded() ContactType: $contactType contactEmail: $contactEmail tenantEmail: $tenantEmail")
        // Since && binds tighter than ||, registration runs when the email differs, the phone
        // differs, the stored contact is ANONYMOUS while the subscriber has an email or phone, or
        // no contact is stored. Example: stored type ANONYMOUS, both emails "", stored phone ""
        // and subscriber phone "48123" means the phones differ, so it runs; all values equal with
        // a RECOGNIZED type skips to complete.
        if (tenantEmail != contactEmail || tenantPhone != contactPhone || contactType == ContactData.Type.ANONYMOUS && (tenantEmail.isNotEmpty() || tenantPhone.isNotEmpty()) || contactType == ContactData.Type.NONE) {
            Timber.d("registerUser() fun call: tenantEmail=$tenantEmail, tenantEmail=$tenantPhone ")
            // hasContact is read inside fromCallable, so the check happens at subscription time.
            return@defer Single.fromCallable {
                hasContact()
            }.flatMap { contactExists: Boolean ->
                // Without a stored contact an anonymous one is created first
                if (contactExists) Single.just(true) else startAsAnonymous()
            }.flatMap { isAnonymousOrRegistered: Boolean ->
                Timber.d("registerUser() $tenantEmail $tenantPhone isAnonymousOrRegistered=$isAnonymousOrRegistered")
                // startAsAnonymous emits false when the fetched contact has no id; that ends
                // registration with an error.
                if (isAnonymousOrRegistered) {
                    // Read back from contactDao so that a contact just stored by startAsAnonymous
                    // is the one used.
                    Single.just(
                        ContactData(
                            contactDao.contactId,
                            contactDao.contactType,
                            contactDao.contactEmail
                        )
                    )
                } else {
                    Single.error(
                        IllegalStateException(
                            "cannot ensure registered for tenantEmail=$tenantEmail, tenantPhone=$tenantPhone"
                        )
                    )
                }
            }.flatMapCompletable { anonymousData: ContactData ->
                run {
                    Timber.d("registerUser() $tenantEmail $tenantPhone <-> $anonymousData")
                    // The lookup is only worth doing when a contact exists and the subscriber has
                    // at least one identifier to search by.
                    if (anonymousData.type != ContactData.Type.NONE && (tenantEmail != "" || tenantPhone != "")) {
                        Timber.d("findContact")
                        ipressoService
                            .contactFind(IpressoContactFind(customerId, tenantEmail, tenantPhone))
                            .subscribeOn(Schedulers.io())
                            .map { result -> result.body()?.getContactData()!! }
                            .flatMapCompletable { recognizedData: ContactData ->
                                Timber.d("registerUser() - findContact=$recognizedData")
                                // Only a RECOGNIZED result is merged; for any other type nothing
                                // is stored, so the stored values still differ and the next
                                // register() repeats the whole check.
                                if (recognizedData.type == ContactData.Type.RECOGNIZED) {
                                    Timber.d("mergeContact")
                                    // The recognized contact goes first and the anonymous one
                                    // second; a missing id becomes "" and a missing type id
                                    // becomes 0.
                                    val listToMerge = ArrayList<IpressoContactData>()
                                    listToMerge.add(
                                        IpressoContactData(
                                            recognizedData.idContact ?: "",
                                            recognizedData.type?.id ?: 0
                                        )
                                    )
                                    listToMerge.add(
                                        IpressoContactData(
                                            anonymousData.idContact ?: "",
                                            anonymousData.type?.id ?: 0
                                        )
                                    )
                                    ipressoService
                                        .mergeContact(IpressoContactMerge(customerId, listToMerge))
                                        .subscribeOn(Schedulers.io())
                                        .map { response -> response.body()?.data == true }
                                        .flatMapCompletable { success: Boolean ->
                                            Timber.d("mergeContact success=$success")
                                            if (success) {
                                                // Storing the subscriber's email and phone with the
                                                // recognized contact lets the next register() find
                                                // everything equal and complete at once.
                                                currentContact = ContactData(recognizedData.idContact, recognizedData.type)
                                                contactDao.setContact(recognizedData.idContact, recognizedData.type, tenantEmail, tenantPhone)
                                            }
                                            // Runs whether or not the merge succeeded, so the
                                            // saved push token is sent for whatever contact is now
                                            // stored.
                                            updatePushToken()
                                        }
                                } else {
                                    Timber.d("registerUser() found contact is not recognized type")
                                    return@flatMapCompletable Completable.complete()
                                }
                            }
                    } else {
                        Timber.d("registerUser() contact is not anonymous type")
                        return@flatMapCompletable Completable.complete()
                    }
                }
            }
        } else {
            Timber.d("registerIfNeeded() already registered")
            return@defer Completable.complete()
        }
    }
        .doOnSubscribe { disposable -> registerDisposable = disposable }
        .toObservable<Any>()
        .share()
        .ignoreElements()

    override fun addLoginEvent(data: LoginData): Completable {
        Timber.d("addLoginEvent $data")
        val parameters = ArrayMap<String, Any>()
        parameters["param_autologin"] = data.autoLogin.toString()
        // andThen subscribes to the event only after registration completes, so a failed
        // registration also drops the login event.
        return register().andThen(addEvent(EventType.LOGIN, parameters))
    }

    override fun addLogoutEvent(): Completable {
        // The logout event is sent with the contact stored at that moment, before it is replaced.
        return addEvent(EventType.LOGOUT, getDeviceParams())
            .doAfterTerminate {
                Timber.d("addLogoutEvent - restart as Anonymous!")
                // Runs after the event terminates, whether with success or error: the running
                // registration is cancelled, then a new anonymous contact overwrites the stored
                // one.
                registerDisposable?.dispose()
                // Handed to fireAndForget instead of being returned, so the Completable from
                // addLogoutEvent does not wait for the new contact.
                startAsAnonymous().fireAndForget()
            }
    }

    /**
     * Creates an anonymous contact, reads it back and saves it as the current contact. The Boolean
     * it emits tells whether the contact could be read back; callers treat false as not
     * registered.
     */
    private fun startAsAnonymous(): Single<Boolean> {
        Timber.d("contactAnonymousCreate() - fun called")
        customerId = ipressoLocalSource.customerId
        // Two requests in sequence: the first returns the new anonymous contact id, the second
        // fetches that contact to learn its type and email.
        return ipressoService.contactAnonymousCreate(IpressoBaseRequest(customerId))
            .subscribeOn(Schedulers.io())
            .map { result -> result.body()?.getAnonymousContactId()!! }
            .flatMap {
                ipressoService.contactGet(
                    IpressoContactGet(
                        customerId,
                        it
                    )
                )
            }
            .doOnSuccess {
                contactDao.contactId = it.body()!!.getContactId()!!
                contactDao.contactType = it.body()!!.getContactType()!!
                contactDao.contactEmail =
                    (it.body()!!.getEmail().takeIf { email -> email.isNotBlank() } ?: ipressoDummyEmail)
                // Replaces the cached contact, so later events use the anonymous contact instead
                // of one cached earlier.
                currentContact = ContactData(contactDao.contactId, contactDao.contactType, contactDao.contactEmail)
            }
            .doOnError {
            }
            .map { it.body()?.getContactId() != null }
    }

    override fun addShowSignUpFormEvent(): Completable {
        return addEvent(EventType.SHOW_SIGN_UP_FORM, mutableMapOf())
    }

    /**
     * The newly received token is compared with the saved one. Example: saved "abc" and new "abc"
     * does nothing; new "xyz" is saved and sent with "abc" as the old token.
     */
    override fun updatePushToken(token: String): Completable = updatePushToken(
        token,
        ipressoLocalSource.pushToken
    )

    /**
     * Re-sends the saved token with "" as the old token; when nothing is saved the token equals ""
     * and the call completes without a request.
     */
    private fun updatePushToken() = updatePushToken(ipressoLocalSource.pushToken, "")


    private fun updatePushToken(token: String, oldToken: String): Completable {
        if (token == oldToken) {
            return Completable.complete()
        }

        // Saved before any request, so the new token is kept even when no contact exists yet; the
        // register path sends it later.
        ipressoLocalSource.pushToken = token
        // Without a stored contact or with an empty token there is nothing to send, and the call
        // completes.
        return if (hasContact() && token.isNotEmpty()) {
            ipressoService.setMobilePushToken(
                IpressoSetMobilePushToken(token, oldToken, 2, ipressoLocalSource.customerId, "android", contactDao.contactType.id, contactDao.contactId)
            )
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { response ->
                    if (response.body()?.status?.httpStatusCode != 200) {
                        Completable.error(
                            Throwable(
                                "Push token update error, statusCode: ${response.body()?.status?.httpStatusCode}"
                            )
                        )
                    } else {
                        ipressoLocalSource.pushToken = token
                        Completable.complete()
                    }
                }
        } else {
            Completable.complete()
        }
    }

    //INTERNAL SECTION
    private fun VideoMetaData.toMap(): Map<String, Any?> {
        // Video metadata keys come from VideoDataMapper, shared with other mappers in the data
        // layer.
        return VideoDataMapper.toMap(this)
    }

    private fun VideoTechnicalParameters.toMap(): Map<String, Any?> {
        // The initial capacity equals the number of keys added below.
        val map: MutableMap<String, Any> = ArrayMap(5)
        addTextToMap("param_content_url", contentUrl, map)
        addTextToMap("param_video_bitrate", videoBitRate, map)
        addTextToMap("param_video_resolution", videoResolution, map)
        addTextToMap("param_max_bitrate", maxVideoBitrate, map)
        addTextToMap("param_min_bitrate", minVideoBitrate, map)
        return map
    }

    private fun VideoAdParameters.toMap(): Map<String, Any?> {
        val map: MutableMap<String, Any> = ArrayMap(6)
        addTextToMap("param_ad_type", adType, map)
        addTextToMap("param_ad_position", adPositionInBlock, map)
        addTextToMap("param_ad_error", adError, map)
        addTextToMap("param_ad_break_total_ads", adBreakTotalAds, map)
        addTextToMap("param_ad_break_position", adBreakPosition, map)
        addTextToMap("param_ad_break_total", adBreakTotal, map)
        return map
    }

    private fun addEvent(type: EventType, map: Map<String, Any?>): Completable {
        Timber.d("addEvent to iPresso = $type, $map")
        // Consent is checked when addEvent is called, not at subscription; a disallowed event
        // completes without any request.
        if (!OneTrustIpressoDelegate.allowEvent(type)) {
            Timber.d("addEvent: $type not allowed")
            return Completable.complete()
        }
        val actionId = type.api_key
        // customerId and the contact check are refreshed at subscription time, so each event uses
        // the current stored values.
        return Single.fromCallable {
            customerId = ipressoLocalSource.customerId
            hasContact()
        }.flatMap { contactExists: Boolean ->
            if (contactExists) Single.just(true) else startAsAnonymous()
        }.flatMapCompletable { isRegistered ->
            if (isRegistered) {
                // getCurrentContact is read after any anonymous creation above, so it reflects the
                // contact just stored.
                val contactTypeId = getCurrentContact()?.type?.id
                val contactId = getCurrentContact()?.idContact
                val deviceParams = getDeviceParams()

                val technicalParameters = TechnicalParameters(parametersProvider.networkInfoRepo)
                val technicalMap: MutableMap<String, Any> = ArrayMap(10)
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

                val ipressoTenant = getSubscriberDetail().ipressoTenant
                // blockingFirst waits for the first emitted profile; the not-logged-in profile
                // becomes null, so the profile fields passed are null.
                val profile = trackCurrentProfile().blockingFirst()
                    .takeIf { it != Profile.NOT_LOGGED_IN_PROFILE }
                val tenantMap: MutableMap<String, Any> = ArrayMap(4)
                addTextToMap("param_tenant", ipressoTenant, tenantMap)
                addTextToMap("param_user_profile_name", profile?.name, tenantMap)
                addTextToMap("param_user_profile_id", profile?.id, tenantMap)
                addTextToMap("param_user_profile_type", profile?.type, tenantMap)

                val subscriberDetail = getSubscriberDetail()
                // The subscriber id is added unless loginUri equals the "EMPTY_USER!@#" marker.
                val subscriberMap: Map<String, Any?> = if (subscriberDetail.loginUri == "EMPTY_USER!@#") {
                    emptyMap()
                } else {
                    mapOf("param_subscriber_id" to subscriberDetail.id)
                }

                val currentContactId = getCurrentContact()?.idContact
                val contactMap: Map<String, Any?> = if (currentContactId != null) {
                    mapOf("param_contact_id" to currentContactId)
                } else {
                    emptyMap()
                }

                // The capacity is the sum of all map sizes; keys shared between maps simply leave
                // spare room.
                val parameters = ArrayMap<String, Any?>(
                    map.size + deviceParams.size + technicalMap.size + tenantMap.size +
                            serviceParametersMap.size + subscriberMap.size + contactMap.size
                )
                // putAll order matters: a later map overwrites earlier keys, so device, network,
                // tenant, service, subscriber and contact values win over the caller's map on a
                // clash.
                parameters.putAll(map)
                parameters.putAll(deviceParams)
                parameters.putAll(technicalMap)
                parameters.putAll(tenantMap)
                parameters.putAll(serviceParametersMap)
                parameters.putAll(subscriberMap)
                parameters.putAll(contactMap)

                val activityAdd = IpressoActivityAdd(customerId, contactTypeId, contactId, actionId, parameters)
                // The URL is the REPORTS endpoint followed by "activityAdd"; ignoreElement
                // discards the response value.
                ipressoService.activityAdd(
                    "${ipressoLocalSource.getEndpoint(IpressoAction.REPORTS)}activityAdd",
                    activityAdd
                )
                    .ignoreElement()
            } else {
                // Reached when anonymous creation yields no contact id.
                Completable.error(Throwable("User not registered. Ipresso event cannot be sent."))
            }
        }
    }

    /**
     * In-memory copy of the contact, set by startAsAnonymous and by a successful merge, otherwise
     * loaded lazily from contactDao.
     */
    private var currentContact: ContactData? = null

    private fun getCurrentContact(): ContactData? {
        if (currentContact == null) {
            val id = contactDao.contactId
            val type = contactDao.contactType
            val email = contactDao.contactEmail
            // An empty stored id leaves the cache null, so the next call reads contactDao again.
            currentContact = if (id.isNotEmpty()) {
                ContactData(id, type, email)
            } else {
                null
            }
        }
        return currentContact
    }

    private fun getDeviceParams(): Map<String, Any> {
        val deviceInfoRepo = parametersProvider.androidDeviceInfoRepo
        // The platform value depends only on whether parametersProvider reports a set-top box.
        val platform = if (parametersProvider.isStb) "ANDROID STB" else "ANDROID"
        val deviceOs = "Android"
        val deviceOsVersion = deviceInfoRepo.getOsVersionWithBuildNumber()
        // The device id is sent as the session id, so it stays the same across app launches.
        val sessionId = deviceInfoRepo.getDeviceId()
        val appVersion = "6.14.2-(60191)"

        val parameters: MutableMap<String, Any> = ArrayMap(5)
        addTextToMap("param_platform", platform, parameters)
        addTextToMap("param_device_os", deviceOs, parameters)
        addTextToMap("param_device_os_version", deviceOsVersion, parameters)
        addTextToMap("param_session_id", sessionId, parameters)
        addTextToMap("param_app_version", appVersion, parameters)

        return parameters
    }

    private fun getTenantPhone(): String {
        // Only plus signs are removed: "+48123456789" becomes "48123456789", and spaces or dashes
        // stay.
        return getSubscriberDetail().phone.replace("+", "")
    }

    /**
     * Built once per instance and attached to every event in addEvent.
     */
    private val serviceParametersMap: Map<String, Any> = ArrayMap<String, Any>(1).apply {
        addTextToMap("param_service", "aVOD", this)
    }

    /**
     * Reads contactDao on every call, so it sees contacts stored by registration or anonymous
     * creation at once; any type other than NONE counts as a contact.
     */
    private fun hasContact(): Boolean {
        val contactType = contactDao.contactType
        val hasResult = contactType != ContactData.Type.NONE
        Timber.d("hasContact: " + (if (hasResult) "--==YES==--" else "!!--NO--!!") + " type=$contactType")
        return hasResult
    }

    private companion object {
        /**
         * Stored for a contact that has no email, such as an anonymous one.
         */
        const val ipressoDummyEmail = "anonymous@ipresso.invalid"
    }
}
