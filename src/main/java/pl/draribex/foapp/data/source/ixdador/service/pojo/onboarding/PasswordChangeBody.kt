/*
 * Request body with three required strings: new password, old password and captcha.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordChangeBody(val newPassword: String, val oldPassword: String, val captcha: String)
