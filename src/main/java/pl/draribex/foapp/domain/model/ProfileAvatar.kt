/*
 * Pairs an avatar id with a mutable url; EMPTY is one shared instance.
 */
package pl.draribex.foapp.domain.model

import java.io.Serializable

data class ProfileAvatar(val id: Int, var url: String) : Serializable {
    companion object {
        val EMPTY = ProfileAvatar(-67, "")
    }
}
