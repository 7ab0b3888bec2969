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
     * Returns null when no subscriber detail is available.
     */
    fun getSubscriberDetail(): SubscriberDetail?

    fun trackSubscriberDetail(): Observable<SubscriberDetail>

    /**
     * Emits whether a token is currently present.
     */
    fun hasToken(): Observable<Boolean>

    /**
     * The captcha arrives as raw bytes, and withAudio requests the audio variant.
     */
    fun getCaptcha(captchaType: CaptchaType, withAudio: Boolean): Single<ByteArray>

    fun loginUsingStandardMethod(
        username: String,
        password: String
    ): Single<SubscriberDetail>

    /**
     * The consents are a Set, so an agreement cannot be passed twice.
     */
    fun register(
        username: String,
        password: String,
        consents: Set<Agreement>
    ): Completable

    /**
     * The loginType field identifies which social provider issued the token.
     */
    fun loginUsingExternalToken(token: String, loginType: SocialLoginType): Single<SubscriberDetail>

    /**
     * The localLogout flag separates a purely local logout from any other kind.
     */
    fun logoutUser(localLogout: Boolean): Completable

    fun trackApiInfo(): Observable<ApiInfo>

    /**
     * Returns null until API info is available.
     */
    fun getApiInfo(): ApiInfo?

    fun updateApiInfo(): Completable

    /**
     * Returns null when no badge times are present.
     */
    fun getBadgeTimes(): List<BadgeTime>?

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

    fun getBackOfficeBaseUrl(): String?

    fun getAgreements(type: AgreementsGroupType): Single<List<Agreement>>

    /**
     * The logoutUser flag decides whether the user is logged out after the reset.
     */
    fun passwordResetByToken(
        token: String,
        password: String,
        logoutUser: Boolean
    ): Completable

    /**
     * The repeat field is passed to the implementation along with the new password.
     */
    fun passwordChange(
        password: String,
        oldPassword: String,
        passwordRepeat: String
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
