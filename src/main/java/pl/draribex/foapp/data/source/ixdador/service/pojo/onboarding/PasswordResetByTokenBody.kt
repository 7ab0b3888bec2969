/*
 * Request body pairing a required new password with a required password reset token.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetByTokenBody(val newPassword: String, val passwordResetToken: String)
