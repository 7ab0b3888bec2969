/*
 * Holds the login request sent as JSON. Every credential field is optional and null by default,
 * rememberMe defaults to true, and Moshi handles it through a generated adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestBody(
    val login: String? = null,
    val password: String? = null,
    val externalToken: String? = null,
    val externalTokenType: String? = null,
    val accessToken: String? = null,
    val rememberMe: Boolean = true
)
