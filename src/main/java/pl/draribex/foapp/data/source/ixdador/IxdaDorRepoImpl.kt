/*
 * Handles sign-in, subscriber data and server configuration over a remote service, a local
 * database, several DAOs and shared preferences. Most public methods run their remote call on the
 * io scheduler, convert the result to a domain model and pass errors through mapNetworkExceptions.
 * Every subscriber payload, whether from login, refresh or password reset, goes through the
 * private updateSubscriberDetail. That method checks for suspension, stores the subscriber and its
 * profiles, the tenant and the token, and then refreshes api info, the menu and paid products. Two
 * BehaviorSubjects hold the shared state: one for ApiInfo, seeded at construction from serialized
 * preferences, and one caching the current subscriber. logoutUser clears these stores and then
 * reloads api info and the menu.
 */
package pl.draribex.foapp.data.source.ixdador

import android.content.Context
import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.data.exception.mapBodyOrThrow
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.agreement.AgreementResponseDtoConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.apiinfo.ApiInfoDtoConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.data.source.ixdador.keeper.HttpSessionKeeperImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.CaptchaTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.BirthDateRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.GenderRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordChangeBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordResetByTokenBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.RegisterRequestBody
import pl.draribex.foapp.data.source.utils.AboutResponseParser
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.SocialLoginType
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.apiinfo.badge.BadgeTime
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import timber.log.Timber
import java.io.ObjectInputStream
import java.net.CookieStore

/**
 * Every collaborator is injected through the constructor. The only state of its own lives in the
 * two subjects below.
 */
class IxdaDorRepoImpl(
    private val context: Context,
    private val tokenDao: TokenDao,
    private val tenantDao: TenantDao,
    private val badgeInfoDao: BadgeInfoDao,
    private val paidProductRepo: PaidProductRepo,
    private val languageRepo: LanguageRepo,
    private val mainMenuRepo: MainMenuRepo,
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val serverTimeDao: ServerTimeDao,
    private val analyticsRepo: AnalyticsRepo,
    private val profileRepo: ProfileRepo,
    private val bookmarkRepo: BookmarkRepo,
    private val cookieStore: CookieStore,
    private val externalLogoutExceptionHandler: ExternalLogoutExceptionHandler,
    private val ipressoLocalSource: IpressoLocalSource
) : IxdaDorRepo {

    /**
     * Holds the latest ApiInfo. updateApiInfo pushes each successful fetch into it, getApiInfo
     * reads its value, and trackApiInfo hands it out directly.
     */
    private val apiInfoSubject: BehaviorSubject<ApiInfo>
    /**
     * Created on first access and fed by the database stream. updateSubscriberDetail and
     * logoutUser also push into it directly, so it can be ahead of the stored rows.
     */
    private val cachedSubscriberDetailSubject by lazy {
        val subject = BehaviorSubject.create<SubscriberDetail>()
        // Subscribing here starts the database query on the io scheduler. Each later row change
        // reaches the subject for as long as that subscription lives.
        this.trackSubscriberDetail().subscribe(subject)
        subject
    }

    init {
        // The APP_STATE preferences are read only once, during construction.
        val sharedPrefs = context.getSharedPreferences("APP_STATE", Context.MODE_PRIVATE)
        // The stored string is Base64, and its bytes are read with Java serialization. Any
        // exception from readObject gives null, so the subject then starts empty.
        val oldApiInfo =
            sharedPrefs.getString("API_INFO_VALUE", null)?.let { base64 ->
                val objectBytes = Base64.decode(base64, Base64.DEFAULT)
                try {
                    ObjectInputStream(objectBytes.inputStream()).readObject()
                } catch (e: Exception) {
                    null
                }
            }
        // The key is removed whether or not the restore succeeded, so a stored value is used for
        // at most one construction. commit() writes synchronously before construction goes on.
        sharedPrefs.edit().remove("API_INFO_VALUE").commit()
        // readObject returns Any, so the subject is built as BehaviorSubject<Any> and cast.
        // Because of generic erasure the cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        apiInfoSubject =
            if (oldApiInfo == null) {
                // With no restored value, the first getApiInfo call fetches from the network.
                BehaviorSubject.create()
            } else {
                BehaviorSubject.createDefault<Any>(oldApiInfo) as BehaviorSubject<ApiInfo>
            }
    }


    /**
     * A fixed value; no request or stored state is involved.
     */
    override val backOfficeBaseUrl: String
        get() = "https://backoffice.example"


    /**
     * auth
     */
    override fun hasToken(): Observable<Boolean> {
        // The DAO is initialized before its subject is read.
        tokenDao.initIfNeeded()
        val tokenObservable =
            tokenDao.authTokenSubject
                .map {
                    // Any non-empty token counts as signed in. distinctUntilChanged drops repeats,
                    // so a token change from "a" to "b" emits true only once.
                    !it.isEmpty()
                }.distinctUntilChanged()
        return tokenObservable
    }

    /**
     * Blocks the calling thread until the DAO's Single yields. blockingGet rethrows that Single's
     * error.
     */
    override fun getAuthToken(): String = tokenDao.getToken().blockingGet()


    /**
     * user
     */
    private fun updateSubscriberDetail(detail: SubscriberDetailPojo): Completable {
        // The Crashlytics key is set before the suspension check, so a suspended subscriber's id
        // is recorded too.
        setSubscriberDataInCrashlytics(detail)
        // A missing status is treated as not suspended.
        val userSuspended = detail.status?.suspended ?: false
        val exception =
            if (userSuspended)
                NetworkException(errorType = NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED)
            else
                null
        // The suspended branch reports the error and calls the logout handler as soon as this
        // method is called, not on subscription. It returns a failing Completable, so nothing is
        // stored.
        return exception?.let {
            val status = detail.status.toString()
            exception.report(
                "External logout by subscriber status",
                status,
                status
            )
            externalLogoutExceptionHandler.onExternalLogout(exception)
            Completable.error(exception)
        } ?: run {
            // Runs when this method is called and blocks until the cached subject has a value.
            // Example: if the cached id is 5 and the incoming id is 7, api info, the menu and paid
            // products are refreshed. If both ids are 7, only the menu is.
            val shouldRefreshApiInfo = getSubscriberDetail().id != detail.id
            val preparation =
                Completable.fromCallable {
                    // A null profiles list becomes an empty list. Null profile fields become empty
                    // strings, 0 or false, and an avatar URL gets an https scheme when needed.
                    val entityProfilesUid =
                        detail.profiles?.map { pojoProfile ->
                            ProfileEntity(
                                id = pojoProfile.id ?: 0,
                                color = pojoProfile.color ?: "",
                                name = pojoProfile.name ?: "",
                                uid = pojoProfile.uid ?: "",
                                token = pojoProfile.token ?: "",
                                avatarUri =
                                    pojoProfile.avatar?.url
                                        ?.let { it.addHttpsSchemeIfNeeded() }
                                        .orEmpty(),
                                // fallback id when the profile has no avatar
                                avatarId = pojoProfile.avatar?.id ?: -67,
                                kids = pojoProfile.isKid ?: false,
                                createdAt = pojoProfile.createdAt ?: ""
                            ).also {
                                // Links each profile row to the subscriber row written in the same
                                // transaction below.
                                it.subscriberDetailsId = detail.id
                            }
                        }.orEmpty()
                    // Only the first profile's uid is passed, and only when at least one profile
                    // exists.
                    if (entityProfilesUid.isNotEmpty()) {
                        profileRepo.postProfileUidIfNotSet(entityProfilesUid[0].uid)
                    }

                    // The cache is updated before the database write, so getSubscriberDetail
                    // returns the new subscriber even if the write throws.
                    cachedSubscriberDetailSubject.onNext(SubscriberDetailConverter.pojoToDomain(detail))


                    // The subscriber row and its profile rows are written in one runInTransaction
                    // block, so they are replaced together.
                    ixdaDorDatabase.runInTransaction {
                        // Null text becomes an empty string and null status flags become false.
                        // dateOfBirth is kept as sent, and the converter derives userAge from it.
                        val entity =
                            SubscriberDetailsEntity(
                                id = detail.id,
                                firstName = detail.firstName ?: "",
                                email = detail.email ?: "",
                                logoutUri = detail.logoutUri,
                                activeProfileId = detail.activeProfileId ?: 0,
                                cardLastDigits = detail.cardLastDigits ?: "",
                                phone = detail.msisdn ?: "",
                                crmPaymentSystem = detail.crmPaymentSystem ?: "",
                                tenant = detail.tenant ?: "",
                                ipressoTenant = detail.ipressoTenant ?: "",
                                roles = detail.roles?.mapNotNull { it.name } ?: emptyList(),
                                userAge = SubscriberDetailConverter.calculateUserAge(detail.dateOfBirth),
                                dateOfBirth = detail.dateOfBirth,
                                gender =
                                detail.gender?.let {
                                    // Maps one-to-one; a null gender stays null.
                                    when (it) {
                                        GenderTypePojo.MALE -> SubscriberDetailsEntity.GenderTypeEntity.MALE
                                        GenderTypePojo.FEMALE -> SubscriberDetailsEntity.GenderTypeEntity.FEMALE
                                        GenderTypePojo.OTHER -> SubscriberDetailsEntity.GenderTypeEntity.OTHER
                                    }
                                },
                                statusMissingAgreements = detail.status?.missingAgreements ?: false,
                                statusSuspended = detail.status?.suspended ?: false,
                                statusDownload = detail.status?.download ?: false,
                                statusCatchupAvailable = detail.status?.catchupAvailable ?: false
                            )
                        // Replaces the subscriber row, then replaces all profiles with the new
                        // list; an empty list leaves no profiles.
                        ixdaDorDatabase.subscriberDetailsDao().deleteAndInsert(entity)
                        ixdaDorDatabase.profileDao().deleteAllAndInsert(entityProfilesUid)
                    }
                    // Tenant and token are written only when present. A payload without a token
                    // leaves the stored token untouched by this call.
                    detail.tenant?.let { tenantUid -> tenantDao.postTenantUid(tenantUid) }

                    detail.token?.let { token -> tokenDao.setAuthToken(token) }
                }

            // For a different subscriber, api info loads first. concatArray starts the menu and
            // paid products only after it succeeds. Those two then run in parallel, and any error
            // is held until both finish.
            return if (shouldRefreshApiInfo) {
                preparation.andThen(
                    Completable.concatArray(
                        updateApiInfo(),
                        Completable.mergeArrayDelayError(
                            mainMenuRepo.updateMainMenu(),
                            paidProductRepo.reloadPaidProducts()
                        )
                    )
                )
            } else {
                // For the same subscriber, only the menu updates, with false as its argument. A
                // single-source mergeArrayDelayError behaves like that source.
                preparation
                    .andThen(
                        Completable.mergeArrayDelayError(
                            mainMenuRepo.updateMainMenu(false)
                        )
                    )
            }
        }
    }

    /**
     * toSingleDefault passes the original payload on once storage completes. mapNetworkExceptions
     * comes last, so storage errors also go through it.
     */
    override fun updateSubscriberDetail(): Single<SubscriberDetail> =
        ixdaDorRemoteService.getSubscriberDetail()
            .subscribeOn(Schedulers.io())
            .flatMap { detail ->
                updateSubscriberDetail(detail = detail).toSingleDefault(detail)
            }
            .map(SubscriberDetailConverter::pojoToDomain)
            .mapNetworkExceptions()

    /**
     * Blocks until the cached subject has a value. The first call also triggers the lazy setup and
     * waits for the first database emission.
     */
    override fun getSubscriberDetail(): SubscriberDetail = cachedSubscriberDetailSubject.blockingFirst()

    /**
     * An empty table maps to SubscriberDetail.EMPTY_USER, and only the first row is used.
     * distinctUntilChanged drops emissions equal to the previous one.
     */
    override fun trackSubscriberDetail(): Observable<SubscriberDetail> {
        return ixdaDorDatabase.subscriberDetailsDao().getAll()
            .map { list ->
                SubscriberDetailConverter.entityListToDomainList(list)
            }
            .map { list ->
                list.firstOrNull() ?: SubscriberDetail.EMPTY_USER
            }
            .distinctUntilChanged()
            .doOnNext {
                // Each subscriber of this stream also refreshes the cached subject.
                cachedSubscriberDetailSubject.onNext(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * A standard login sends only the login and password fields.
     */
    override fun loginUsingStandardMethod(login: String, password: String): Single<SubscriberDetail> {
        val loginRequest =
            LoginRequestBody(
                login = login,
                password = password
            )
        return login(loginRequest)
    }

    /**
     * The same token is sent as both externalToken and accessToken, with its type taken from
     * source.type.
     */
    override fun loginUsingExternalToken(token: String, source: SocialLoginType): Single<SubscriberDetail> {
        val loginRequest =
            LoginRequestBody(
                externalToken = token,
                externalTokenType = source.type,
                accessToken = token
            )
        return login(loginRequest)
    }

    /**
     * After storage, paid products and then the menu reload in sequence. A new subscriber has
     * already triggered both inside updateSubscriberDetail, so those reloads run twice on that
     * path.
     */
    private fun login(loginRequest: LoginRequestBody): Single<SubscriberDetail> {
        val request =  ixdaDorRemoteService.postSubscriberLogin(loginRequest)
        return request
            .subscribeOn(Schedulers.io())
            .flatMap { subscriberDetail -> updateSubscriberDetail(subscriberDetail)
                .toSingleDefault(subscriberDetail) }
            .map { SubscriberDetailConverter.pojoToDomain(it) }
            .flatMap {  subscriberDetail ->
                paidProductRepo.reloadPaidProducts()
                    .andThen(mainMenuRepo.updateMainMenu(force = false))
                    .toSingleDefault(subscriberDetail)
            }
            .mapNetworkExceptions()
    }

    override fun logoutUser(shouldHttpRequest: Boolean): Completable {
        Timber.d("logoutUser()")
        // Queues one logout analytics event for each entry in analyticsList.
        val analyticsScheduled =
            analyticsRepo
                .schedule(
                    Observable.fromIterable(analyticsRepo.analyticsList)
                        .flatMapCompletable { it.addLogoutEvent() }
                )
        // The server is told about the logout only when shouldHttpRequest is true.
        val postSubscriberLogout =
            if (shouldHttpRequest) {
                ixdaDorRemoteService.postSubscriberLogout()
            } else {
                Completable.complete()
            }

        // With a concurrency of 1, the listed steps run in order. The steps are: analytics and
        // server logout, cache reset to EMPTY_USER, parallel clearing of cookies, token, tenant,
        // profile, tables and bookmarks, the Crashlytics reset, a fresh api info fetch, then the
        // menu. Errors are held until all steps have run.
        return Completable.mergeDelayError(
            Flowable.fromArray(
                Completable.mergeArrayDelayError(analyticsScheduled, postSubscriberLogout),
                Completable.fromAction { cachedSubscriberDetailSubject.onNext(SubscriberDetail.EMPTY_USER) },
                Completable.mergeArrayDelayError(
                    Completable.fromCallable { cookieStore.removeAll() },
                    Completable.fromCallable { tokenDao.clearAuthToken() },
                    Completable.fromAction { tenantDao.clearTenant() },
                    profileRepo.clearCurrentProfile(),
                    ixdaDorDatabase.profileDao().clearAll(),
                    ixdaDorDatabase.subscriberDetailsDao().deleteAll(),
                    bookmarkRepo.invalidateBookmarks()
                ),
                Completable.fromCallable { setSubscriberDataInCrashlytics(null) },
                updateApiInfo(),
                Completable.mergeArrayDelayError(
                    mainMenuRepo.updateMainMenu()
                )
            ),
            1
        )
            .doOnError { Timber.e(it, "Error during logout") }
            .doOnComplete { Timber.d("logout process finished successfully") }
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    /**
     * Reads the whole response body as a string before AboutResponseParser parses it.
     */
    override fun getAbout(): Single<String> =
        ixdaDorRemoteService.getAbout()
            .subscribeOn(Schedulers.io())
            .map { it.string() }
            .map(AboutResponseParser::parse)
            .mapNetworkExceptions()

    override fun register(
        nickname: String,
        captcha: String,
        agreements: Set<Agreement>
    ): Completable {
        // Only agreement ids are sent, not the full agreements.
        val agreementsIds = agreements.map { RegisterRequestBody.AgreementIdDto(it.id) }.toSet()
        return ixdaDorRemoteService.register(RegisterRequestBody(nickname, captcha, agreementsIds))
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    /**
     * Converts the whole response list through AgreementResponseDtoConverter.
     */
    override fun getAgreements(group: AgreementsGroupType): Single<List<Agreement>> {
        return ixdaDorRemoteService
            .getAgreements(group)
            .subscribeOn(Schedulers.io())
            .map(AgreementResponseDtoConverter::listToDomainList)
            .mapNetworkExceptions()
    }

    override fun forgetAccount(): Completable {
        return ixdaDorRemoteService
            .forgetAccount()
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    override fun getCaptcha(type: CaptchaType, reload: Boolean): Single<ByteArray> {
        // Each domain captcha type maps to the request type of the same name.
        val pojoType = when (type) {
            CaptchaType.REGISTER -> CaptchaTypePojo.REGISTER
            CaptchaType.CONTACT -> CaptchaTypePojo.CONTACT
            CaptchaType.PASSWORD -> CaptchaTypePojo.PASSWORD
            CaptchaType.RESET_PASSWORD -> CaptchaTypePojo.RESET_PASSWORD
        }
        // The response is unwrapped by mapBodyOrThrow before the body is read fully into memory
        // with bytes(). The reload flag is sent as bool.
        return ixdaDorRemoteService
            .getCaptcha(type = pojoType, bool = reload)
            .subscribeOn(Schedulers.io())
            .flatMap { it.mapBodyOrThrow() }
            .map { it.bytes() }
            .mapNetworkExceptions()
    }

    override fun passwordChange(password: String, oldPassword: String, captcha: String): Completable {
        // The new password, old password and captcha travel in one body.
        val body = PasswordChangeBody(password, oldPassword, captcha)
        return ixdaDorRemoteService
            .passwordChange(body)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    override fun passwordResetByToken(resetPasswordToken: String, newPassword: String, shouldUpdateUserDetails: Boolean): Completable {
        // The server answers with subscriber details.
        val resetPasswordTokenDTO = PasswordResetByTokenBody(passwordResetToken = resetPasswordToken, newPassword = newPassword)
        // The returned details are stored only when shouldUpdateUserDetails is true; otherwise
        // they are discarded. Storing them can hit the suspended branch and trigger the external
        // logout.
        return ixdaDorRemoteService
            .passwordResetByToken(resetPasswordTokenDTO)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { subscriberDetails: SubscriberDetailPojo ->
                if (shouldUpdateUserDetails) {
                    updateSubscriberDetail(subscriberDetails)
                } else {
                    Completable.complete()
                }
            }
            .mapNetworkExceptions()
    }

    /**
     * The ZonedDateTime is passed into the request body unchanged.
     */
    override fun setBirthDate(birthDate: ZonedDateTime): Completable =
        ixdaDorRemoteService.setBirthDate(BirthDateRequestBody(birthDate))
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()

    override fun setGender(gender: GenderType): Completable {
        // Maps one-to-one onto the request enum.
        val genderDto =
            when (gender) {
                GenderType.MALE -> GenderTypePojo.MALE
                GenderType.FEMALE -> GenderTypePojo.FEMALE
                GenderType.OTHER -> GenderTypePojo.OTHER
            }
        return ixdaDorRemoteService.setGender(GenderRequestBody(genderDto))
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    // api
    override fun updateApiInfo(): Completable =
        ixdaDorRemoteService.getApiInfo()
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // The server's Date header is stored as epoch milliseconds before the body is
                // checked. A response that mapBodyOrThrow rejects can therefore still update
                // server time.
                it.raw().headers.getDate("Date")?.time?.let { serverTime ->
                    serverTimeDao.updateServerTime(serverTime)
                }
            }
            .flatMap { it.mapBodyOrThrow() }
            .mapNetworkExceptions()
            .map { ApiInfoDtoConverter.pojoToDomain(it) }
            .doOnSuccess { apiInfoSubject.onNext(it) }
            .doOnSuccess {
                // Compares against the fixed tag "LT", ignoring case. "lt" passes, while "en" logs
                // an error, and the flow carries on either way.
                if (!"LT".equals(it.defaultLanguage, ignoreCase = true)) {
                    val msg =
                        String.format(
                            "Inconsistency occurred between flavour based and api info lang " +
                                "config: Flavour=%s FlavourBasedDefaultLanguageTag=%s " +
                                "ApiInfo.defaultLanguage=%s",
                            "lithuania",
                            "LT",
                            it.defaultLanguage
                        )
                    Timber.e( IllegalStateException(msg))
                }

                // These waits block the io thread running doOnSuccess. An error from either call
                // fails updateApiInfo, and those errors come after mapNetworkExceptions, so they
                // are not mapped.
                languageRepo.setDomainLanguage(it.defaultLanguage).blockingAwait()
                languageRepo.setSupportedLanguages(it.languages).blockingAwait()
            }
            .doOnSuccess {
                // Copies badge day limits and the default tenant into the DAOs on each successful
                // fetch.
                badgeInfoDao.newDaysLimit = it.badgeInfo.newDaysLimit
                badgeInfoDao.lastChanceDaysLimit = it.badgeInfo.lastChanceDaysLimit
                tenantDao.defaultTenant = it.defaultTenant
            }
            .flatMapCompletable {
                // Supported languages are set again here, in parallel with storing the iPresso
                // configuration the api info carries.
                Completable.mergeArray(
                    ipressoLocalSource.updateIpressoConfiguration(it),
                    languageRepo.setSupportedLanguages(it.languages)
                )
            }

    /**
     * Reads the BADGE_INFO preferences directly, returning -1 for a missing key. If nothing was
     * stored, the result is BadgeInfo(-1, -1).
     */
    override fun getBadgeInfo(): BadgeInfo {
        val newDaysLimit =
            context.getSharedPreferences("BADGE_INFO", Context.MODE_PRIVATE).getLong("NEW_DAYS_LIMIT", -1L)
        val lastChanceDaysLimit =
            context.getSharedPreferences("BADGE_INFO", Context.MODE_PRIVATE).getLong("LAST_CHANCE_DAYS_LIMIT", -1L)
        return BadgeInfo(newDaysLimit, lastChanceDaysLimit)
    }

    override fun getApiInfo(): ApiInfo? {
        // Fetches synchronously when the subject has no value or holds an error, blocking the
        // caller.
        if (!apiInfoSubject.hasValue() || apiInfoSubject.hasThrowable()) {
            try {
                updateApiInfo().blockingAwait()
            } catch (e: Throwable) {
                // Fetch failures are only logged. The method then returns null if the subject
                // still has no value.
                Timber.e(e)
            }
        }
        return apiInfoSubject.value
    }

    override fun trackApiInfo(): Observable<ApiInfo> {
        // A new subscriber receives the latest ApiInfo at once if one exists.
        return apiInfoSubject
    }

    override fun getBadgeTimes(): List<BadgeTime> {
        // Falls back to BadgeTime.EMPTY_LIST when no ApiInfo can be obtained.
        return getApiInfo()?.badgeTimes ?: BadgeTime.EMPTY_LIST
    }

    override fun deeplinkFromString(uid: String): Deeplink? {
        // Delegates to DeeplinkConverter.pojoToDomain without any local state.
        return DeeplinkConverter.pojoToDomain(uid)
    }

    /**
     * Each call asks HttpSessionKeeperImpl.getInstance with this repository's remote service and
     * server-time DAO.
     */
    override fun getHttpSessionKeeper(): HttpSessionKeeper =
        HttpSessionKeeperImpl.getInstance(
            ixdaDorRemoteService = ixdaDorRemoteService,
            serverTimeDao = serverTimeDao
        )

    private fun setSubscriberDataInCrashlytics(detail: SubscriberDetailPojo?) {
        // A null detail writes EMPTY_USER's id. logoutUser uses this so later reports no longer
        // carry the previous subscriber.
        val subscriberId = (detail?.id ?: SubscriberDetail.EMPTY_USER.id).toString()
        FirebaseCrashlytics.getInstance().setCustomKey("subscriberId", subscriberId)
    }
}
