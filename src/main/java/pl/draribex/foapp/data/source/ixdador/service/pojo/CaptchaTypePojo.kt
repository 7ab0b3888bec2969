/*
 * Enumerates four captcha kinds: register, contact, password and password reset.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

enum class CaptchaTypePojo {
    REGISTER, CONTACT, PASSWORD, RESET_PASSWORD
}
