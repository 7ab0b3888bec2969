/*
 * Holds a user profile whose fields all default to placeholders; NOT_LOGGED_IN_PROFILE uses the
 * same -12 id.
 */
package pl.draribex.foapp.domain.model

import java.io.Serializable

data class Profile(
    val id: Int = -12,
    val uid: String = "",
    val type: String = "",
    val color: String = "",
    val avatar: ProfileAvatar = ProfileAvatar.EMPTY,
    val name: String = "",
    val isKid: Boolean = false
) : Serializable {
    companion object {
        val NOT_LOGGED_IN_PROFILE = Profile(-12, "", "", "", ProfileAvatar.EMPTY, "Zaloguj")
    }
    /**
     * token sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var token: String? = null
}
