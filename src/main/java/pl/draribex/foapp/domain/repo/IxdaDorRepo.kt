package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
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

/**
 * Several getters here are nullable synchronous snapshots that sit beside their Rx tracking
 * streams.
 */
interface IxdaDorRepo {

    fun getHttpSessionKeeper(): HttpSessionKeeper

    fun updateSubscriberDetail(): Single<SubscriberDetail>

    /**
     * The cached detail; EMPTY_USER when nobody is signed in.
     */
    fun getSubscriberDetail(): SubscriberDetail

    fun trackSubscriberDetail(): Observable<SubscriberDetail>

    /**
     * Emits whether a token is currently present.
     */
    fun hasToken(): Observable<Boolean>

    /**
     * The stored auth token, read synchronously; empty when there is none.
     */
    fun getAuthToken(): String

    /**
     * The captcha image arrives as raw bytes; reload asks the server for a new one.
     */
    fun getCaptcha(captchaType: CaptchaType, reload: Boolean): Single<ByteArray>

    fun loginUsingStandardMethod(
        username: String,
        password: String
    ): Single<SubscriberDetail>

    /**
     * The consents are a Set, so an agreement cannot be passed twice. The captcha is the code the
     * user read from the captcha image.
     */
    fun register(
        username: String,
        captcha: String,
        consents: Set<Agreement>
    ): Completable

    /**
     * The loginType field identifies which social provider issued the token.
     */
    fun loginUsingExternalToken(token: String, loginType: SocialLoginType): Single<SubscriberDetail>

    /**
     * With shouldHttpRequest the server is told of the logout too; without it only local state
     * is cleared.
     */
    fun logoutUser(shouldHttpRequest: Boolean): Completable

    fun trackApiInfo(): Observable<ApiInfo>

    /**
     * Returns null until API info is available.
     */
    fun getApiInfo(): ApiInfo?

    fun updateApiInfo(): Completable

    /**
     * Falls back to BadgeTime.EMPTY_LIST when API info holds none.
     */
    fun getBadgeTimes(): List<BadgeTime>

    fun getBadgeInfo(): BadgeInfo

    /**
     * The gender must be one of the GenderType values.
     */
    fun setGender(genderType: GenderType): Completable

    fun setBirthDate(birthDate: ZonedDateTime): Completable

    /**
     * Returns null when the string does not map to a deeplink.
     */
    fun deeplinkFromString(uri: String): Deeplink?

    val backOfficeBaseUrl: String

    fun getAgreements(type: AgreementsGroupType): Single<List<Agreement>>

    /**
     * With updateUserDetails the subscriber detail returned after the reset is stored, which signs
     * the user in.
     */
    fun passwordResetByToken(
        token: String,
        password: String,
        updateUserDetails: Boolean
    ): Completable

    /**
     * The captcha is the code the user read from the captcha image.
     */
    fun passwordChange(
        password: String,
        oldPassword: String,
        captcha: String
    ): Completable

    /**
     * Completes once the account removal request has finished.
     */
    fun forgetAccount(): Completable

    /**
     * The about content arrives as one string.
     */
    fun getAbout(): Single<String>

}
