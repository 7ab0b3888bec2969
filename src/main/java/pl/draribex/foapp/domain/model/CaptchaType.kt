package pl.draribex.foapp.domain.model

/**
 * Lists the flows a captcha can be requested for.
 */
enum class CaptchaType {

    REGISTER,
    CONTACT,
    PASSWORD,
    RESET_PASSWORD
    ;

}
