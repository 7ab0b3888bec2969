/*
 * Describes a failed network call as an HTTP code, a parsed ErrorType, and optional raw type and
 * errorId strings. The Throwable message is built once from the code, the ErrorType name and the
 * raw type. toShortString gives a compact code:type form.
 */
package pl.draribex.foapp.domain.exception

/**
 * This extends Throwable rather than Exception, so catch (e: Exception) blocks do not catch it.
 * errorId is kept as a field but is left out of both the message and toShortString.
 */
class NetworkException(
    val code: Int = 0,
    val errorType: ErrorType,
    val rawErrorType: String? = null,
    val errorId: String? = null
) : Throwable(
    "http.code=$code errorType=${errorType.name} rawErrorType=$rawErrorType"
) {

    enum class ErrorType {

        AGREEMENTS_NOT_ALL_ACCEPTED,
        AUTHENTICATION_REQUIRED,
        COMMON_INVALID_EMAIL,
        COMMON_INVALID_MSISDN,
        DEVICE_NOT_EXISTS,
        DEVICE_LOGGED_OUT,
        GEOIP_FILTER_OUTSIDE_EU_AND_EEA,
        GEOIP_FILTER_FAILED,
        GEOIP_FILTER_EU_AND_NOT_VERIFIED,
        HTTP_SESSION_EXPIRED,
        HTTP_SESSION_LIMIT_EXCEEDED,
        ITEM_NOT_FOUND,
        ITEM_NOT_AVAILABLE,
        ITEM_NOT_EXISTS,
        ITEM_NOT_PAID,
        MSISDN_COUNRTY_PREFIX_INVALID,
        MSISDN_PAYMENT_INVALID,
        PAYMENT_EXISTS,
        OTC_NOT_VERIFIED,
        PROFILE_ALREADY_EXISTS,
        PROFILE_LIMIT_EXCEEDED,
        PROFILE_NAME_LENGTH_LIMIT_EXCEEDED,
        SERVER_SIDE_ERROR,
        SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
        SUBSCRIBER_INVALID_PIN,
        SUBSCRIBER_INVALID_REGION,
        SUBSCRIBER_IS_SUSPENDED,
        SUBSCRIBER_LOGIN_BLANK,
        SUBSCRIBER_LOGIN_INVALID,
        SUBSCRIBER_DATE_OF_BIRTH_BLANK,
        SUBSCRIBER_DATE_OF_BIRTH_INVALID,
        SUBSCRIBER_GENDER_BLANK,
        SUBSCRIBER_GENDER_INVALID,
        SUBSCRIBER_NOT_ACTIVE,
        SUBSCRIBER_NOT_EXISTS,
        SUBSCRIBER_EMAIL_EXISTS,
        SUBSCRIBER_MSISDN_EXISTS,
        SUBSCRIBER_PASSWORD_BLANK,
        SUBSCRIBER_PASSWORD_RESET_REQUIRED,
        SUBSCRIBER_PASSWORD_TOKEN_BLANK,
        SUBSCRIBER_PASSWORD_TOKEN_NOT_EXISTS,
        SUBSCRIBER_PASSWORD_TOKEN_EXPIRED,
        PASSWORD_INVALID_LENGTH,
        PASSWORD_TOO_LESS_UNIQUE_CHARACTERS,
        PASSWORD_EQUIVALENT,
        PASSWORD_COMMON,
        SSO_PASSWORD_POLICY,
        SUBSCRIBER_VERIFY_MSISDN_TOKEN_NOT_EXISTS,
        VIDEO_NOT_EXISTS,
        VIDEO_SESSION_EXPIRED,
        CAPTCHA_BLANK,
        CAPTCHA_MISMATCH,
        BLOCKED_ACCOUNT,

        UNKNOWN
    }

    /**
     * The raw server type is preferred over the enum name. With code 401, rawErrorType null and
     * AUTHENTICATION_REQUIRED, the result is "401:AUTHENTICATION_REQUIRED".
     */
    fun toShortString(): String = "$code:${rawErrorType ?: errorType.name}"

    /**
     * The empty companion gives extension functions a receiver reachable as NetworkException.name.
     */
    companion object
}
